// Stands for Compose on Android's AndroidView (androidx.compose.ui.viewinterop): makes the view with
// its factory once, runs update on each recomposition, and shows a plain placeholder box where the
// view would be drawn (a desktop scene can't draw Android views).
package androidx.compose.ui.viewinterop

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun <T : View> AndroidView(factory: (android.content.Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember(context) { factory(context) }
    update(view)
    // Labels the box with the view's class name, which Compose's AndroidView never does.
    Box(modifier.background(Color.DarkGray).semantics { contentDescription = view.javaClass.simpleName })
}
