/*
 * Holds either one event's changes and context or an ImageReader. Every other method forwards to
 * the reader, so those methods work only on instances made with the reader constructor.
 */
package reader

import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.view.Surface
import java.util.concurrent.Executor
import scope.DrawContext
import scope.ListenerAdapter
import sparse.Table

/** The pointer changes produced from one event; or, made from a reader, that image reader. */
class PendingResult(@JvmField val changes: Table?, @JvmField val event: DrawContext?) {
    /**
     * Because this is lateinit, any reader method on an instance from the primary constructor
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reader: ImageReader

    constructor(reader: ImageReader) : this(null, null) {
        this.reader = reader
    }

    fun getWidth() = reader.width

    fun getHeight() = reader.height

    fun getImageFormat() = reader.imageFormat

    fun getMaxImages() = reader.maxImages

    fun getSurface(): Surface = reader.surface

    fun acquireLatestImage(): Image? = reader.acquireLatestImage()

    fun acquireNextImage(): Image? = reader.acquireNextImage()

    fun addListener(listener: ListenerAdapter, executor: Executor) {
        // The reader's callback runs on the main looper and only hands the listener to the
        // executor, which runs it.
        reader.setOnImageAvailableListener({ executor.execute(listener) }, Handler(Looper.getMainLooper()))
    }

    fun clearOnImageAvailableListener() {
        reader.setOnImageAvailableListener(null, null)
    }

    fun close() {
        reader.close()
    }
}
