// Stands for CameraX's ProcessCameraProvider (androidx.camera.lifecycle): use cases bound to a
// lifecycle owner run while it is at least STARTED. The camera is the image file named by the
// system property `camera.image`, read again for every frame (about ten a second), so the
// picture can be changed while it runs; without the setting no frames come.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<Pair<LifecycleOwner, UseCase>>()

    /**
     * cameraSelector is ignored and nothing is checked, whereas CameraX throws off the main thread
     * or when a use case is already bound to another lifecycle.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        synchronized(bound) { useCases.forEach { bound += lifecycleOwner to it } }
        return object : Camera {}
    }

    fun unbindAll() { synchronized(bound) { bound.clear() } }

    private fun tick() {
        val running = synchronized(bound) {
            bound.removeAll { it.first.lifecycle.currentState == Lifecycle.State.DESTROYED }
            bound.filter { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }.map { it.second }
        }.filterIsInstance<ImageAnalysis>()
        if (running.isEmpty()) return
        val picture = System.getProperty(SETTING)?.let { File(it) }?.takeIf { it.isFile }?.let { ImageIO.read(it) } ?: return
        val w = picture.width; val h = picture.height
        val luminance = ByteArray(w * h) { i ->
            val rgb = picture.getRGB(i % w, i / w)
            (((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000).toByte()
        }
        running.forEach { it.offer(w, h, luminance) }
    }

    companion object {
        const val SETTING = "camera.image"
        private val instance = ProcessCameraProvider()

        init {
            Executors.newSingleThreadScheduledExecutor { Thread(it, "camera").apply { isDaemon = true } }
                .scheduleWithFixedDelay({ runCatching { instance.tick() } }, 100, 100, TimeUnit.MILLISECONDS)
        }

        /**
         * This is resolved at once, whereas the library's future completes after camera
         * initialisation.
         */
        @JvmStatic fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
