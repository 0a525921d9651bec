/*
 * Provides Runnables that close a processor output or hand an image reader to its listener.
 * DrawContext is a mutable size with a Transform that accumulates scale and translation.
 */
package scope

import androidx.compose.ui.geometry.Size
import camera.ImageListener
import camera.ImageReaderProxy
import pointer.Change
import processing.Releaser

/** Closes [output]. */
class CloseAction(private val output: Releaser, kind: Int) : Runnable {
    override fun run() = output.close()
}

/** Tells [listener] that [reader] has an image available. */
class ListenerAdapter(kind: Int, private val reader: ImageReaderProxy, private val listener: ImageListener) : Runnable {
    override fun run() = listener.onImageAvailable(reader)
}

/** A drawing area's size and transform; as an input event, its [pointers]. */
class DrawContext(private var bounds: Size = Size.Zero, @JvmField val pointers: ArrayList<Change> = ArrayList()) {
    private val transform = Transform()

    fun getTransform() = transform

    fun getSize() = bounds

    fun setSize(size: Size) {
        // Replaces the size only; the transform keeps its values.
        bounds = size
    }

    /** Scale and translation applied to later drawing; each call acts inside the earlier ones. */
    class Transform {
        var scaleX = 1f
        var scaleY = 1f
        var translateX = 0f
        var translateY = 0f

        fun translate(dx: Float, dy: Float) {
            // Offsets are scaled by the current scale: scale(2, 2) then translate(10, 0) adds 20
            // to translateX.
            translateX += dx * scaleX
            translateY += dy * scaleY
        }

        fun scale(sx: Float, sy: Float) {
            // Multiplies, so calling scale(2, 1) twice gives scaleX 4.
            scaleX *= sx
            scaleY *= sy
        }
    }
}
