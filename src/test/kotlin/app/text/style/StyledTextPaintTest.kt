/*
 * Checks how the text paint takes a brush, a draw style, a shadow and a decoration, reading the
 * results from the Android Paint and its Robolectric shadow. One paint instance is reused through
 * every step, so each assertion also shows whether an earlier setting is replaced, kept or
 * cleared.
 */
package app.text.style

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextDecoration
import graphics.ShaderBrush
import graphics.SolidColorBrush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StyledTextPaintTest {
    private val paint = StyledTextPaint(2f)

    @Test
    fun paintTakesBrushStyleShadowAndDecoration() {
        var made: Shader? = null
        val gradient = object : ShaderBrush() {
            override fun createShader(size: Size) =
                LinearGradient(0f, 0f, size.width, 0f, 0, -1, Shader.TileMode.CLAMP).also { made = it }
        }
        // An unspecified size cannot make a shader, so none is set.
        paint.applyBrush(gradient, Size.Unspecified, 1f)
        assertNull(paint.shader)
        paint.applyBrush(gradient, Size(100f, 20f), 0.5f)
        assertSame(made, paint.shader)
        // An alpha of 0.5 scales 255 to 127.5, which ends up as 128.
        assertEquals(128, paint.alpha)
        paint.applyBrush(null, Size.Unspecified, 1f)
        assertNull(paint.shader)
        // A NaN alpha keeps the earlier 128, so the red comes out with alpha 0x80.
        paint.applyBrush(SolidColorBrush(Color.Red), Size.Unspecified, Float.NaN)
        assertEquals(0x80FF0000.toInt(), paint.color)

        paint.setDrawStyle(Stroke(width = 3f, miter = 5f, cap = StrokeCap.Round, join = StrokeJoin.Bevel))
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(3f, paint.strokeWidth)
        assertEquals(Paint.Cap.ROUND, paint.strokeCap)
        assertEquals(Paint.Join.BEVEL, paint.strokeJoin)
        paint.setDrawStyle(Fill)
        assertEquals(Paint.Style.FILL, paint.style)

        // A blur of 0 must still give a positive layer radius, since a zero radius removes the
        // shadow layer on the platform.
        paint.setShadow(Shadow(Color.Blue, Offset(1f, 2f), 0f))
        val layer = shadowOf(paint)
        assertTrue(layer.shadowRadius > 0f)
        assertEquals(2f, layer.shadowDy)
        assertEquals(0xFF0000FF.toInt(), layer.shadowColor)
        // Shadow.None clears the layer, which then reads back a radius of 0.
        paint.setShadow(Shadow.None)
        assertEquals(0f, layer.shadowRadius)

        paint.setDecoration(TextDecoration.Underline + TextDecoration.LineThrough)
        assertTrue(paint.isUnderlineText && paint.isStrikeThruText)
        // A new decoration replaces the old one rather than adding to it, so underline turns off.
        paint.setDecoration(TextDecoration.LineThrough)
        assertFalse(paint.isUnderlineText)
        assertTrue(paint.isStrikeThruText)
    }
}
