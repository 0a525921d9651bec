/*
 * Tests ResultHolder, which is built over many unrelated objects, most with an extra integer, and
 * plays a different role for each under Robolectric. The roles covered include image memory-cache
 * reads and cache keys, success results, a strong cache, an image reader proxy, a processor
 * callback, future bridges, a draw transform, and pointer history. They also include header text,
 * a content info builder, keyboard focus, stream request paths and service thread names. Each test
 * builds the holder straight from plain objects and checks its effect on them.
 */
package app.image.pipeline

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.ContentInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.geometry.Offset
import androidx.arch.core.util.Function
import androidx.compose.ui.geometry.Size
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.HeadersBuilder
import camera.ImageReaderProxy
import decode.DataSource
import futures.FutureChain
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import lifecycle.NodeHolder
import loader.EventListener
import loader.Holder
import memory.CacheValue
import memory.MemoryCache
import memory.MemoryCacheHolder
import memory.MemoryCacheKey
import memory.WeakCache
import memory.WeakEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pointer.Change
import pointer.Result
import processing.ProcessorNode
import processing.Releaser
import request.ImageRequest
import request.CachePolicy
import request.LoadOptions
import request.Parameters
import scope.DrawContext
import services.ServiceLifecycle
import size.Dimensions
import size.Pixels
import size.ScaleMode
import stream.ClientStream
import stream.TransportState
import transport.Request

@RunWith(RobolectricTestRunner::class)
class ResultHolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
    private val key = MemoryCacheKey("url")

    /**
     * Builds a loader whose memory cache pairs the strong cache, wrapped as in
     * strongCacheGetAndPut, with a weak cache. It registers no keyers.
     */
    private fun loader(strong: MemoryCache, weak: WeakCache = WeakCache()) =
        ResultHolder(Holder(lazy { MemoryCacheHolder(ResultHolder(strong, 5), weak) }, Holder.Components(listOf())), DrawContext())

    @Test
    fun memoryCacheReadChecksValidityAndFallsBackToWeakCache() {
        val strong = MemoryCache(1 shl 20).apply { put(key, bitmap, mapOf(), 1) }
        val size = Dimensions(Pixels(100), Pixels(50))
        val inexact = ImageRequest(context, allowInexactSize = true)
        // The inexact request takes the 200 by 100 bitmap for a 100 by 50 FIT target, since the
        // bitmap can be scaled down.
        assertEquals(bitmap, loader(strong).readMemoryCache(inexact, key, size, ScaleMode.FIT)?.bitmap)
        // an exact request rejects the larger bitmap; a disabled policy reads nothing
        assertNull(loader(strong).readMemoryCache(ImageRequest(context), key, size, ScaleMode.FIT))
        assertNull(loader(strong).readMemoryCache(ImageRequest(context, CachePolicy.DISABLED), key, Dimensions.ORIGINAL, ScaleMode.FIT))
        // a sampled bitmap is no original
        val sampled = MemoryCache(1 shl 20).apply { put(key, bitmap, mapOf("coil#is_sampled" to true), 1) }
        // ORIGINAL asks for full size, which a sampled bitmap cannot give, even to an inexact
        // request.
        assertNull(loader(sampled).readMemoryCache(inexact, key, Dimensions.ORIGINAL, ScaleMode.FIT))

        val weak = WeakCache()
        // The first weak entry's referent is already gone, so the read must skip it. The strong
        // cache is empty, so only the second weak entry can supply the bitmap.
        weak.cache[key] = arrayListOf(WeakEntry(WeakReference(null), mapOf()), WeakEntry(WeakReference(bitmap), mapOf()))
        val read = loader(MemoryCache(1 shl 20), weak).readMemoryCache(ImageRequest(context), key, Dimensions.ORIGINAL, ScaleMode.FIT)
        assertSame(bitmap, read?.bitmap)
    }

    @Test
    fun cacheKeyComesFromFirstMatchingKeyerWithParameters() {
        // Keyers are tried in list order against the data's class. A String passes the Int and Uri
        // keyers to reach the Any keyer, while an Int stops at the Int keyer before Any.
        val keyers = listOf<Pair<keys.Keyer<*>, Class<*>>>(
            keys.Keyer<Int> { _, _ -> "int" } to Int::class.javaObjectType,
            keys.Keyer<Uri> { _, _ -> null } to Uri::class.java,
            keys.Keyer<Any> { data, _ -> "any:$data" } to Any::class.java,
        )
        val holder = ResultHolder(Holder(lazy { null }, Holder.Components(keyers)), DrawContext())
        val listener = object : EventListener {}
        // Only parameters with a memory key join the cache key, so a adds k1, while b, whose key
        // is null, is left out.
        val params = Parameters(mapOf("a" to Parameters.Entry(1, "k1"), "b" to Parameters.Entry(2, null)))
        assertEquals(
            MemoryCacheKey("any:x", mapOf("a" to "k1")),
            holder.computeCacheKey(ImageRequest(context, parameters = params), "x", LoadOptions(), listener)
        )
        assertEquals(MemoryCacheKey("int"), holder.computeCacheKey(ImageRequest(context), 3, LoadOptions(), listener))
        val none = ResultHolder(Holder(lazy { null }, Holder.Components(keyers.take(2))), DrawContext())
        assertNull(none.computeCacheKey(ImageRequest(context), Uri.EMPTY, LoadOptions(), listener))
    }

    @Test
    fun successResultFromCachedBitmap() {
        val value = CacheValue(bitmap, mapOf("coil#disk_cache_key" to "disk", "coil#is_sampled" to true))
        val result = ResultHolder.createSuccessResult(null, ImageRequest(context), key, value)
        assertSame(bitmap, (result.drawable as android.graphics.drawable.BitmapDrawable).bitmap)
        assertEquals(DataSource.MEMORY_CACHE, result.dataSource)
        assertEquals("disk", result.diskCacheKey)
        assertTrue(result.isSampled)
        assertFalse(result.isPlaceholderCached)
    }

    @Test
    fun strongCacheGetAndPut() {
        // Over a MemoryCache the holder acts as a strong cache: a miss gives null, and put stores
        // the bitmap with its extras as one CacheValue.
        val cache = ResultHolder(MemoryCache(1 shl 20), 5)
        assertNull(cache.getCachedImage(key))
        cache.putInCache(key, bitmap, mapOf("x" to 1))
        assertEquals(CacheValue(bitmap, mapOf("x" to 1)), cache.getCachedImage(key))
    }

    @Test
    fun imageReaderWrapper() {
        // The proxy wraps a real reader of 4 by 3 RGBA pixels holding at most 2 images, so each
        // getter echoes those values.
        val holder = ResultHolder(reader.PendingResult(ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 2)), 1)
        assertEquals(listOf(4, 3, PixelFormat.RGBA_8888, 2), listOf(holder.getWidth(), holder.getHeight(), holder.getImageFormat(), holder.getMaxImages()))
        val told = ArrayList<ImageReaderProxy>()
        holder.addListener({ told += it }, Executor { it.run() })
        val surface = holder.getSurface()
        // Posting a canvas on the reader's surface makes one image. Idling the main looper
        // delivers the notice, which reaches the listener inline with the holder itself as the
        // argument.
        surface.unlockCanvasAndPost(surface.lockCanvas(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<ImageReaderProxy>(holder), told)
        holder.clearOnImageAvailableListener()
        surface.unlockCanvasAndPost(surface.lockCanvas(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, told.size)
        holder.close()
    }

    @Test
    fun surfaceProcessorCallbackRunsOrCloses() {
        val processed = ArrayList<Releaser>()
        var closed = 0
        val output = Releaser { closed++ }
        val node = ProcessorNode(Executor { it.run() }) { processed += it }
        val callback = ResultHolder(NodeHolder(node), 19)
        callback.onSuccess(output)
        assertEquals(listOf(output), processed)
        // A released node makes onSuccess close the output instead, so processed stays at 1 and
        // closed reaches 1.
        node.released.set(true)
        callback.onSuccess(output)
        assertEquals(1, processed.size)
        assertEquals(1, closed)
    }

    @Test
    fun futureBridging() {
        // Over a completer, onSuccess sets the future's value and onFailure fails it, so get
        // throws ExecutionException with the IOException as its cause.
        assertEquals(7, CallbackToFutureAdapter.getFuture<Any?> { ResultHolder(it, 18).onSuccess(7); "t" }.get())
        try {
            CallbackToFutureAdapter.getFuture<Any?> { ResultHolder(it, 18).onFailure(IOException()); "t" }.get()
            fail()
        } catch (e: ExecutionException) {
            assertTrue(e.cause is IOException)
        }
        val chain = FutureChain()
        // The attach wrapper keeps the completer in the chain, which then completes the future by
        // setting 1.
        val attach = ResultHolder(chain, 16)
        val future = CallbackToFutureAdapter.getFuture(attach)
        chain.completer!!.set(1)
        assertEquals(1, future.get())
        // a second completer is refused
        try {
            CallbackToFutureAdapter.getFuture(attach).get()
            fail()
        } catch (e: ExecutionException) {
            assertTrue(e.cause is IllegalStateException)
        }
        assertEquals(2, ResultHolder(Function<Any?, Any?> { it as Int + 1 }, 20).apply(1).get())
    }

    @Test
    fun drawTransformInsetScaleAndTranslate() {
        val context = DrawContext(Size(100f, 50f))
        val holder = ResultHolder(context, 11)
        holder.inset(10f, 4f, 5f, 6f)
        // Width loses 10 + 5 and height loses 4 + 6, so 100 by 50 becomes 85 by 40.
        assertEquals(Size(85f, 40f), context.getSize())
        holder.scale(2f, 2f, Offset(50f, 50f))
        holder.translate(1f, 1f)
        val t = context.getTransform()
        // (50, 50) stays put under the scale; the translations add 10 + 1 * 2
        assertEquals(50f + 12f, 50f * t.scaleX + t.translateX)
        // In y the inset adds 4 and the doubled translate adds 2, so 50 lands at 56.
        assertEquals(50f + 6f, 50f * t.scaleY + t.translateY)
        try {
            // A 90-pixel left inset exceeds the current width of 85, so inset throws and must
            // leave the size as it was.
            holder.inset(90f, 0f, 0f, 0f)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals(Size(85f, 40f), context.getSize())
        }
    }

    @Test
    fun pointerChangesCarryPreviousState() {
        val producer = ResultHolder(29)
        // All calls share one producer, which remembers the last change per pointer id. The +1
        // lambda shows up in a remembered position when it is read back.
        fun produce(change: Change) =
            producer.produce(DrawContext(pointers = arrayListOf(change)), { it + 1 }).changes!!.get(1) as Result
        // A new pointer has no history, so its previous values copy the current ones, with down
        // false.
        val first = produce(Change(1, 10, 5, true))
        assertEquals(listOf(10L, 5L, false), listOf(first.previousUptime, first.previousPosition, first.previousDown))
        // The release sees the stored press: uptime 10, and position 5 turned into 6 by the
        // lambda.
        val up = produce(Change(1, 20, 8, false))
        assertEquals(listOf(10L, 6L, true), listOf(up.previousUptime, up.previousPosition, up.previousDown))
        // After the pointer went up its history is dropped, so this change looks new again.
        val after = produce(Change(1, 30, 9, false))
        assertEquals(listOf(30L, 9L, false), listOf(after.previousUptime, after.previousPosition, after.previousDown))
    }

    @Test
    fun registrationsKeepTheirOwnKeys() {
        // Each registration keeps the key it was made with, so the set becomes a map from a to 1
        // and b to 2.
        assertEquals(mapOf("a" to 1, "b" to 2), ResultHolder(setOf(Registration("a", 1), Registration("b", 2))).value)
    }

    @Test
    fun headersToString() {
        // Names and values alternate. The trailing C has no value and is skipped, so only two
        // lines print.
        val builder = HeadersBuilder().apply { namesAndValues += listOf("A", "1", "B", "2", "C") }
        assertEquals("A: 1\nB: 2\n", ResultHolder(builder).toString())
    }

    @Test
    fun contentInfoBuilderAndResult() {
        val clip = ClipData.newPlainText("label", "text")
        // Clip and source go to the constructor. Flags, link URI and extras are set later and must
        // all survive build.
        val builder = ResultHolder(clip, ContentInfo.SOURCE_CLIPBOARD)
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        builder.setUri(Uri.parse("https://example.org/a"))
        builder.setExtras(Bundle().apply { putInt("n", 1) })
        val info = builder.build().compat
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags())
        assertSame(clip, info.getClip())
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource())
        // Reading the link and extras through the wrapped platform object shows that build created
        // a real ContentInfo inside the compat one.
        assertEquals("https://example.org/a", info.getWrapped().linkUri.toString())
        assertEquals(1, info.getWrapped().extras!!.getInt("n"))
        assertTrue(info.toString().startsWith("ContentInfoCompat{ContentInfo{"))
    }

    @Test
    fun keyboardHideAndInputFocus() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val edit = EditText(activity)
        activity.setContentView(edit)
        controller.windowFocusChanged(true)
        val ime = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        val holder = ResultHolder(edit, 27)
        holder.requestInputFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(edit.isFocused)
        assertTrue(ime.isSoftInputVisible)
        holder.hideKeyboard()
        assertFalse(ime.isSoftInputVisible)
    }

    @Test
    fun streamRequestHeaders() {
        val state = TransportState()
        val stream = ClientStream(ClientStream.Method("pkg.Svc/Call"), state)
        val headers = Request()
        // A payload switches the stream to GET and is appended after a question mark as base64,
        // where bytes 1, 2, 3 encode to AQID. The path starts with a slash and the method's full
        // name.
        ResultHolder(stream, 12).sendRequest(headers, byteArrayOf(1, 2, 3))
        assertSame(headers, state.headers)
        assertEquals("/pkg.Svc/Call?AQID", state.path)
        assertTrue(stream.useGet)
        ResultHolder(stream, 12).sendRequest(headers, null)
        assertEquals("/pkg.Svc/Call", state.path)
    }

    @Test
    fun serviceThreadName() {
        val service = object : ServiceLifecycle {
            override fun serviceName() = "Sync"
            override fun state() = "RUNNING"
        }
        // The thread name joins the service name and its state with a space.
        assertEquals("Sync RUNNING", ResultHolder(service, 30).get())
    }
}
