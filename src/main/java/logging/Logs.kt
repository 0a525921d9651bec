/*
 * Logs a fixed warning, Failed, under the caller's tag.
 */
package logging

import android.util.Log

object Logs {
    fun log(tag: String) {
        Log.w(tag, "Failed")
    }
}
