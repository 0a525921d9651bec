/*
 * Small helpers for a bitmap's config and its allocated byte size.
 */
package bitmaps

import android.graphics.Bitmap

object ImageTypes {
    fun isHardware(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE

    fun sizeOf(bitmap: Bitmap) = bitmap.allocationByteCount
}
