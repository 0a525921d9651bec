// Stands for CameraX's core use cases (androidx.camera.core): Preview, ImageAnalysis with its
// Analyzer, CameraSelector and the ImageProxy frames. Frames come from the image file named by the
// system property `camera.image` (see androidx.camera.lifecycle.ProcessCameraProvider), as
// YUV_420_888 images whose Y plane holds the picture's luminance.
package androidx.camera.core

import android.graphics.ImageFormat
import android.media.Image
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGetImage

interface Camera

interface ImageInfo { val rotationDegrees: Int }

/**
 * Only imageInfo, image and close are offered, whereas CameraX's ImageProxy also gives width,
 * height, format, planes and crop rect.
 */
interface ImageProxy : AutoCloseable {
    val imageInfo: ImageInfo
    @get:ExperimentalGetImage val image: Image?
    override fun close()
}

open class UseCase internal constructor()

class CameraSelector private constructor() {
    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() : UseCase() {
    /** Where the preview is drawn (a PreviewView); the placeholder view draws nothing. */
    interface SurfaceProvider

    private var surfaceProvider: SurfaceProvider? = null
    fun setSurfaceProvider(provider: SurfaceProvider?) { surfaceProvider = provider }

    class Builder { fun build() = Preview() }
}

/** Frames reach the analyzer one at a time: the next one once the last ImageProxy is closed. */
class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer { fun analyze(image: ImageProxy) }

    @Volatile private var target: Pair<Executor, Analyzer>? = null
    private val busy = AtomicBoolean()

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) { target = executor to analyzer }

    /** Hands a frame to the analyzer unless it is still busy with the last one. */
    internal fun offer(width: Int, height: Int, luminance: ByteArray) {
        val (executor, analyzer) = target ?: return
        // A frame offered while busy is dropped, whereas CameraX's keep-only-latest holds the
        // newest one and delivers it once the last is closed.
        if (!busy.compareAndSet(false, true)) return
        val proxy = FrameProxy(width, height, luminance) { busy.set(false) }
        try { executor.execute { analyzer.analyze(proxy) } } catch (e: java.util.concurrent.RejectedExecutionException) { busy.set(false) }
    }

    class Builder {
        /** Frames are always kept only while the analyzer is free (STRATEGY_KEEP_ONLY_LATEST). */
        @Suppress("UNUSED_PARAMETER") fun setBackpressureStrategy(strategy: Int) = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}

private class FrameProxy(private val width: Int, private val height: Int, y: ByteArray, private val onClose: () -> Unit) : ImageProxy {
    private val closed = AtomicBoolean()
    override val imageInfo = object : ImageInfo { override val rotationDegrees = 0 }
    override val image: Image = object : Image() {
        private fun plane(bytes: ByteArray, stride: Int) = object : Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
        }
        private val chroma = ByteArray((width / 2) * (height / 2)) { 128.toByte() }
        private val planes = arrayOf(plane(y, width), plane(chroma, width / 2), plane(chroma, width / 2))
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = this@FrameProxy.width
        override fun getHeight() = this@FrameProxy.height
        // Each call gives a new time, whereas a real Image keeps one timestamp per frame.
        override fun getTimestamp() = System.nanoTime()
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() = this@FrameProxy.close()
    }
    override fun close() { if (closed.compareAndSet(false, true)) onClose() }
}
