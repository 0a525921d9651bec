// Stands for ML Kit's InputImage (com.google.mlkit.vision.common): the luminance (Y plane) of a
// camera frame, for the barcode scanner.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    internal val width: Int, internal val height: Int, internal val rotationDegrees: Int,
    internal val luminance: ByteArray, internal val rowStride: Int,
) {
    companion object {
        /**
         * Any rotation passes, while ML Kit allows only 0, 90, 180 or 270.
         */
        @JvmStatic fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val y = image.planes[0]
            val buffer = y.buffer.duplicate()
            return InputImage(image.width, image.height, rotationDegrees, ByteArray(buffer.remaining()).also { buffer.get(it) }, y.rowStride)
        }
    }
}
