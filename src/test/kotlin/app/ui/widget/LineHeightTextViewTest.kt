/*
 * Checks how the text view applies a line height taken from a text appearance. Each view is built
 * in a context whose theme stacks the given styles. The tests check a height found through a theme
 * reference, the cases that keep the current height, and that the android line height wins when an
 * appearance sets both.
 */
package app.ui.widget

import android.view.ContextThemeWrapper
import app.res.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LineHeightTextViewTest {
    private fun view(vararg themes: Int): LineHeightTextView {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), 0)
        themes.forEach { context.theme.applyStyle(it, true) }
        return LineHeightTextView(context, null, 0)
    }

    @Test
    fun appearanceLineHeightFollowsThemeReference() {
        val view = view(R.style.LineHeightTheme)
        view.setTextAppearance(view.context, R.style.BodyText)
        assertEquals(30, view.lineHeight)
    }

    @Test
    fun currentLineHeightKeptWhenThemeForbidsOrReferenceUnresolved() {
        // before is the height a themed view has before any appearance is applied.
        val before = view(R.style.LineHeightTheme).lineHeight
        val off = view(R.style.LineHeightTheme, R.style.LineHeightOff)
        off.setTextAppearance(off.context, R.style.BodyText)
        assertEquals(before, off.lineHeight)
        val plain = view() // no bodyLineHeight in the theme: the reference gives -1
        plain.setTextAppearance(plain.context, R.style.BodyText)
        assertEquals(before, plain.lineHeight)
    }

    @Test
    fun androidLineHeightTriedFirst() {
        val view = view(R.style.LineHeightTheme)
        view.setTextAppearance(view.context, R.style.BothLineHeights)
        assertEquals(20, view.lineHeight)
    }
}
