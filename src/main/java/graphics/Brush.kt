/*
 * Applies brushes to an Android Paint through PaintDelegate. A solid brush sets the colour and
 * clears the shader; a shader brush sets a shader and the paint's alpha.
 */
package graphics

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Compose's Brush for an android.graphics.Paint (Compose desktop's Brush makes Skia shaders, which an
 * Android paint can't take): applies itself to a paint at an alpha of 0..1 for a size to draw.
 */
abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Size, paint: PaintDelegate)
}

/** A single colour; the alpha scales the colour's own. */
class SolidColorBrush(val color: Color) : Brush() {
    override fun applyTo(alpha: Float, size: Size, paint: PaintDelegate) {
        // For example, colour alpha 0.5 at alpha 0.4 becomes 0.2; at exactly 1 the colour passes
        // unchanged.
        paint.setColor(if (alpha != 1f) color.copy(alpha = color.alpha * alpha) else color)
        paint.setShader(null)
    }
}

/** A shader made for the size to draw, such as a gradient. */
abstract class ShaderBrush : Brush() {
    abstract fun createShader(size: Size): Shader

    override fun applyTo(alpha: Float, size: Size, paint: PaintDelegate) {
        // A new shader is made on each call, fitted to the current size.
        paint.setShader(createShader(size))
        paint.setAlpha(alpha)
    }
}
