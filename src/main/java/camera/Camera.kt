/*
 * Declares the contracts for an image reader and its image-available listener, and a read-back
 * view of content info. It also has small holders: a lock guard, an empty image spec with one
 * shared default, and a growing list of header names and values.
 */
package camera

import android.content.ClipData
import android.view.ContentInfo
import android.view.Surface
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

/** An image reader: size, format, surface, images, the image-available listener and close. */
interface ImageReaderProxy {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getImageFormat(): Int
    fun getMaxImages(): Int
    fun getSurface(): Surface
    fun acquireLatestImage(): ImageProxy?
    fun acquireNextImage(): ImageProxy?
    fun addListener(listener: ImageListener, executor: Executor)
    fun clearOnImageAvailableListener()
    fun close()
}

/** Told when [reader] has an image available. */
fun interface ImageListener {
    fun onImageAvailable(reader: ImageReaderProxy)
}

/** Content info as read back: the platform value, its clip, flags and source. */
interface ContentHolder {
    fun getWrapped(): ContentInfo
    fun getClip(): ClipData
    fun getFlags(): Int
    fun getSource(): Int
}

class Guard(@JvmField val lock: Any)

class ImageSpec

object ImageSpecs {
    @JvmField
    val DEFAULT = ImageSpec()
}

/** Headers being built: names at even indexes, values at odd ones. */
class HeadersBuilder {
    /**
     * Each header takes two slots, so the second header's name is at index 2 and its value at
     * index 3, and the size is always twice the header count.
     */
    @JvmField
    val namesAndValues = ArrayList<String?>()
}
