// Stands for androidx.core.content.ContextCompat: the executor that runs on the main thread.
package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
