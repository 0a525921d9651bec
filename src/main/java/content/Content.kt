/*
 * Declares a content-info builder contract and small holders. FocusTask is a Runnable that asks
 * the InputMethodManager to show the soft keyboard for its view.
 */
package content

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import camera.ContentHolder

/** Builds content info: flags, link uri, extras. */
interface ContentBuilder {
    fun setFlags(flags: Int)
    fun setUri(data: Uri)
    fun setExtras(extras: Bundle)
    fun build(): ContentInfoCompat
}

interface Listenable

/** Built content info. */
class ContentInfoCompat(@JvmField val compat: ContentHolder)

/** Shows the soft keyboard for [view]. */
class FocusTask(private val view: View, kind: Int) : Runnable {
    /**
     * Flags 0 requests neither SHOW_IMPLICIT nor SHOW_FORCED.
     */
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}

class ImeController(@JvmField var view: View, kind: Int)
