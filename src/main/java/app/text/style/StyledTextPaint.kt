/*
 * Extends TextPaint with a cached brush, draw style, shadow and decoration, and pushes each onto
 * the paint only when it differs from the cached one. Changes go through paintDelegate or through
 * TextPaint's own setters. A null argument to any setter leaves the current state unchanged. The
 * cached fields let repeated calls with equal values skip updating the paint.
 */
package app.text.style

import graphics.Brush
import graphics.PaintDelegate
import graphics.SolidColorBrush
import graphics.ShaderBrush
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.text.style.TextDecoration

/**
 * TextPaint that also keeps the brush, draw style, shadow and decoration applied to it.
 */
class StyledTextPaint(
    density: Float
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    /**
     * Constructed around this paint; applyBrush and setDrawStyle route their changes through it.
     */
    @JvmField
    val paintDelegate: PaintDelegate = PaintDelegate(this)
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var shadow: Shadow = Shadow.None

    @JvmField
    var decoration: TextDecoration = TextDecoration.None

    init {
        this.density = density
    }

    /**
     * Applies only a solid colour that is specified or a shader brush with a known size. A NaN
     * alpha keeps the paint's current alpha, scaled from 0-255 to 0-1, so 128 gives about 0.5;
     * other values are clamped to 0..1. A null brush clears the shader, and an unusable non-null
     * brush changes nothing.
     */
    fun applyBrush(brush: Brush?, size: Size, alpha: Float): Unit {
        if ((brush is SolidColorBrush && brush.color != Color.Unspecified)
            || (brush is ShaderBrush && size != Size.Unspecified)
        ) {
            brush?.applyTo(
                if (alpha.isNaN()) paintDelegate.internalPaint.alpha / 255f
                else alpha.coerceIn(0f, 1f),
                size,
                paintDelegate
            )
        } else if (brush == null) {
            paintDelegate.setShader(null)
        }
    }

    /**
     * A Stroke copies its width, miter, cap and join and drops any path effect. A new style that
     * is neither Fill nor Stroke only updates the cached field.
     */
    fun setDrawStyle(newStyle: DrawStyle?): Unit {
        if (newStyle == null) return
        if (drawStyle != newStyle) {
            drawStyle = newStyle
            if (newStyle == Fill) {
                paintDelegate.setFillMode(0) // fill
            } else if (newStyle is Stroke) {
                paintDelegate.setFillMode(1) // stroke
                paintDelegate.setStrokeWidth(newStyle.width)
                paintDelegate.internalPaint.strokeMiter = newStyle.miter
                paintDelegate.setStrokeCap(newStyle.cap)
                paintDelegate.setStrokeJoin(newStyle.join)
                paintDelegate.internalPaint.pathEffect = null // Clear previously defined path effect
            }
        }
    }

    fun setShadow(newShadow: Shadow?): Unit {
        if (newShadow == null) return
        if (shadow != newShadow) {
            shadow = newShadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero blur is passed as Float.MIN_VALUE, the smallest positive float, because
                // Android removes the shadow layer when the radius is 0.
                setShadowLayer(
                    if (shadow.blurRadius == 0f) Float.MIN_VALUE else shadow.blurRadius,
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun setDecoration(decoration: TextDecoration?) {
        if (decoration == null) return
        if (this.decoration != decoration) {
            this.decoration = decoration

            // Bit 1 is underline, bit 2 is line-through.
            isUnderlineText =
                (this.decoration.mask
                        or 1) == this.decoration.mask
            // Each flag is on when its bit is already present in the mask, so a mask of 3 enables
            // both underline and strike-through.
            isStrikeThruText =
                (this.decoration.mask
                        or 2) == this.decoration.mask
        }
    }
}
