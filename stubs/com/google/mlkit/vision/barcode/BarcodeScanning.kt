// Stands for ML Kit barcode scanning (com.google.mlkit.vision.barcode): BarcodeScanning.getClient
// gives a scanner whose process() decodes the image with ZXing and completes its Task with the
// codes found (an empty list when there is none).
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

class BarcodeScanner internal constructor() {
    /**
     * Decodes before returning, unlike ML Kit's background work.
     */
    fun process(image: InputImage): Task<List<Barcode>> {
        val source = PlanarYUVLuminanceSource(image.luminance, image.rowStride, image.height, 0, 0, image.width, image.height, false)
        val found = try {
            // One code at most, where ML Kit returns all.
            listOf(Barcode(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text))
        } catch (e: ReaderException) {
            emptyList()
        }
        return TaskCompletionSource<List<Barcode>>().apply { setResult(found) }.task
    }
}

object BarcodeScanning {
    @JvmStatic fun getClient() = BarcodeScanner()
}
