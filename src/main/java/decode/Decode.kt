/*
 * Computes the scale factor that maps a source size onto a destination size.
 */
package decode

import size.ScaleMode

enum class DataSource { MEMORY_CACHE }

object Sizer {
    /** The scale that fits (FIT) or fills (FILL) the source size into the destination size. */
    fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight
        // For example, 100x50 into 200x200 gives ratios 2.0 and 4.0; FIT gives 2.0 and any other
        // mode gives 4.0.
        return if (scale == ScaleMode.FIT) minOf(widthPercent, heightPercent) else maxOf(widthPercent, heightPercent)
    }
}
