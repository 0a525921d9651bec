/*
 * Writes Compose-style values into one android.graphics.Paint; each setter replaces its field
 * directly, so the last call wins.
 */
package graphics

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb

/** Sets Compose paint values (colour, alpha, shader, fill mode, stroke) on an android.graphics.Paint. */
class PaintDelegate(@JvmField val internalPaint: Paint) {
    fun setColor(color: Color) {
        internalPaint.color = color.toArgb()
    }

    /** Alpha from 0..1. */
    fun setAlpha(alpha: Float) {
        // For example, 0.5 gives Math.round(127.5) = 128; values outside 0..1 are not clamped
        // here.
        internalPaint.alpha = Math.round(alpha * 255)
    }

    fun setShader(shader: Shader?) {
        internalPaint.shader = shader
    }

    /** 0 fill, 1 stroke. */
    fun setFillMode(mode: Int) {
        // Any value other than 1 gives FILL.
        internalPaint.style = if (mode == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        internalPaint.strokeWidth = width
    }

    fun setStrokeCap(cap: StrokeCap) {
        // Butt and any other cap map to BUTT.
        internalPaint.strokeCap = when (cap) {
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    fun setStrokeJoin(join: StrokeJoin) {
        // Miter and any other join map to MITER.
        internalPaint.strokeJoin = when (join) {
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
}
