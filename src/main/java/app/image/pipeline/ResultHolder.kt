/*
 * Holds one value whose type is fixed by an integer kind, and implements many interfaces by
 * casting that value to whatever each method needs: image reader, content info and builder, memory
 * cache, future callbacks and drawing transforms. Constructors choose the kind and store or build
 * the value, and most methods delegate straight to it. The memory-cache path has three steps.
 * computeCacheKey derives a MemoryCacheKey from the first matching keyer plus the request
 * parameters. readMemoryCache looks that key up in the strong and then the weak cache and checks
 * the bitmap against the requested size. createSuccessResult wraps a hit as a SuccessResult.
 * produce keeps a Table of pointer records in value across calls, so each call sees the earlier
 * state of every pointer id.
 */
package app.image.pipeline

import lifecycle.Lifecycle
import lifecycle.NodeHolder
import camera.ContentHolder
import camera.Guard
import camera.ImageListener
import camera.ImageSpec
import camera.ImageSpecs
import camera.ImageReaderProxy
import camera.HeadersBuilder
import memory.CacheStore
import memory.CacheValue
import memory.MemoryCache
import memory.MemoryCacheKey
import transport.Request
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import graphics.ContentInfoHelper
import reader.PendingResult
import request.ImageRequest
import request.LoadOptions
import request.SuccessResult
import state.ResultSink
import state.StatusSink
import state.ValueHolder
import state.ValueHelper
import state.ViewState
import size.Dimensions
import size.Pixels
import size.ScaleMode
import processing.ProcessorNode
import processing.Releaser
import content.ContentBuilder
import content.FocusTask
import content.ImeController
import content.Listenable
import content.ContentInfoCompat
import pointer.Result
import pointer.Stored
import sparse.Table
import sparse.Tables
import scope.CloseAction
import scope.DrawContext
import scope.ListenerAdapter
import tasks.ProcessTask
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import input.PositionMapper
import arrays.ContainerHelpers
import encoding.TextEncoding
import stream.ClientStream
import stream.TransportState
import tracing.Tracing
import futures.AsyncTransform
import futures.FutureChain
import futures.FutureUtils
import futures.ListFuture
import futures.ResultCallback
import com.google.common.util.concurrent.ListenableFuture
import services.ServiceLifecycle
import androidx.arch.core.util.Function
import checks.Checks
import logging.Logs
import bitmaps.ImageTypes
import util.RequestChecks
import keys.Keyer
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.io.InputStream
import java.util.concurrent.Executor
import java.util.regex.Matcher
import kotlin.math.abs
import loader.EventListener
import loader.Holder
import decode.DataSource
import decode.Sizer
import intercept.Source
import androidx.camera.core.ImageProxy

/**
 * Shared holder whose [value] and behaviour depend on [kind].
 */
open class ResultHolder : ImageReaderProxy, ContentHolder, CacheStore, ResultSink, StatusSink,
    CallbackToFutureAdapter.Resolver<Any?>, ResultCallback, AsyncTransform, Lifecycle,
    ContentBuilder, Listenable {

    /**
     * Which type value holds depends on kind. For example, 3 is a Matcher, 9 a Holder, 10 a
     * CanvasDrawScope, 22 a string array, 25 a ContentInfo.Builder, 26 a ContentInfo and 29 a Table.
     * Methods cast value without checking kind, so calling one meant for another kind throws
     * ClassCastException.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable and typed only by kind. takeValue clears it to null, and produce updates the Table
     * held here in place between calls.
     */
    @JvmField
    var value: Any? = null

    /**
     * Leaves value null, and the flags argument is not used.
     */
    constructor(kind: Int, flags: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 0 builds a map from each registration's key to its value. When two registrations share
     * a key, the one iterated later wins. The elements are cast to Registration without a check.
     */
    constructor(registrations: Set<*>) {
        kind = 0
        value = HashMap<Any?, Any?>()
        for (registration in registrations as Set<Registration>) {
            (value as HashMap<Any?, Any?>).put(registration.key, registration.value)
        }
    }

    constructor(matcher: Matcher) {
        kind = 3
        value = matcher
    }

    constructor(loader: Holder, context: DrawContext) {
        kind = 9
        value = loader
    }

    /**
     * Kind 10 gets a fresh CanvasDrawScope for getCanvasDrawScope. Kind 29 gets an empty Table,
     * which produce uses as its store of pointer records. Every other kind gets a Guard around a
     * new plain object.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> value = CanvasDrawScope()
            29 -> value = Table(null)
            else -> value = Guard(Any())
        }
    }

    /**
     * Copies the builder's flattened name and value list into an array, so later changes to the
     * builder do not reach this holder. toString reads the array back in pairs.
     */
    constructor(builder: HeadersBuilder) {
        kind = 22
        val namesAndValues = builder.namesAndValues
        value = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
    }

    /**
     * On API 30 (R) and above the value is an ImeController bound to the view. Below that it is a
     * nested kind 27 holder whose value is the view itself, the type that hideKeyboard and
     * requestInputFocus cast to.
     */
    constructor(view: View) {
        kind = 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ImeController(view, 27)
            controller.view = view
            value = controller
        } else {
            value = ResultHolder(view, 27)
        }
    }

    constructor(info: ContentInfo) {
        kind = 26
        value = info
    }

    /**
     * Kind 25 holds a ContentInfo.Builder, which setUri, setExtras and setFlags modify and build
     * finishes.
     */
    constructor(data: ClipData, source: Int) {
        kind = 25
        value = ContentInfoHelper.createBuilder(data, source)
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Does nothing for every kind.
     */
    override fun setMode(mode: Int) {
    }

    override fun getMaxImages(): Int {
        return (value as PendingResult).getMaxImages()
    }

    override fun writeValue(newValue: Any?) {
        ValueHelper.set(value as ValueHolder, newValue)
    }

    override fun acquireLatestImage(): ImageProxy? {
        if ((value as PendingResult).acquireLatestImage() != null) {
            Checks.checkState(false, "Pending request should not be null")
            throw NullPointerException()
        }
        return null
    }

    fun getCanvasDrawScope(): CanvasDrawScope {
        return value as CanvasDrawScope
    }

    /**
     * Returns a cached value only if memory-cache reads are enabled for the request, an entry
     * exists for key, and the bitmap passes the hardware and size checks below. In every other
     * case it returns null.
     */
    fun readMemoryCache(
        request: ImageRequest,
        key: MemoryCacheKey,
        size: Dimensions,
        scale: ScaleMode
    ): CacheValue? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }

        // value must be a Holder. A null memory cache counts as a miss.
        val holder = (value as Holder).memoryCache.value
        var cacheValue: CacheValue?
        if (holder != null) {
            // The strong cache is checked first, and the weak cache is consulted only when the
            // strong cache misses.
            cacheValue = holder.strongCache.getCachedImage(key)
            if (cacheValue == null) {
                val weakCache = holder.weakCache
                // The weak lookup and the cleanup counter are both handled under the weak cache's
                // lock.
                synchronized(weakCache) {
                    val entries = weakCache.cache[key]
                    cacheValue = null
                    if (entries != null) {
                        val count = entries.size
                        // The first entry whose bitmap reference has not been cleared is used, and
                        // cleared entries are skipped.
                        for (i in 0 until count) {
                            val entry = entries[i]
                            val bitmap = entry.bitmap.get()
                            val candidate = if (bitmap != null) {
                                CacheValue(bitmap, entry.extras)
                            } else {
                                null
                            }
                            if (candidate != null) {
                                cacheValue = candidate
                                break
                            }
                        }
                        // Drop cleared references every few lookups.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            // Post-increment compares the old count, so cleanUp runs on a lookup
                            // where the counter was already 10 or more. Only lookups that find an
                            // entry list advance the counter.
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        } else {
            cacheValue = null
        }

        val cached = cacheValue
        if (cached != null) {
            val bitmap = cached.bitmap
            val config = bitmap.config
            // A null config is passed as ARGB_8888 to the hardware check.
            val isHardware = ImageTypes.isHardware(config ?: Bitmap.Config.ARGB_8888)
            var isValid = true
            // A hardware bitmap is rejected when the request disallows hardware, and the size
            // check is then skipped.
            if (isHardware && !request.allowHardware) {
                isValid = false
            } else {
                val isSampled = cached.extras["coil#is_sampled"] as? Boolean ?: false
                // The do-while(false) block lets break@sizeCheck leave early with isValid still
                // true.
                sizeCheck@ do {
                    // Short circuit the size check for the original size.
                    if (size == Dimensions.ORIGINAL) {
                        // For the original size, the entry is valid only if it was not sampled.
                        if (isSampled) {
                            isValid = false
                        }
                    } else {
                        val expectedSize = key.extras["coil#transformation_size"] as String?
                        if (expectedSize != null) {
                            isValid = expectedSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            // A dimension that is not in Pixels becomes Int.MAX_VALUE, which the
                            // exact branch accepts for any bitmap size.
                            val dstWidth = (size.width as? Pixels)?.px ?: Int.MAX_VALUE
                            val dstHeight = (size.height as? Pixels)?.px ?: Int.MAX_VALUE

                            val multiplier =
                                Sizer.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)

                            val allowInexactSize = RequestChecks.allowInexactSize(request)

                            // Treat any dimension that matches to within 1 pixel as valid.
                            if (allowInexactSize) {
                                // The multiplier is capped at 1.0, so only downscaling is
                                // considered, and matching either dimension is enough. For
                                // example, a 200x100 bitmap for a 100-pixel-wide target with
                                // multiplier 0.5 gives 200 * 0.5 = 100, so it passes.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                if (abs(dstWidth - width * downsampleMultiplier) <= 1.0 ||
                                    abs(dstHeight - downsampleMultiplier * height) <= 1.0
                                ) {
                                    break@sizeCheck
                                }
                            } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                                (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                            ) {
                                // Exact mode passes when each dimension is unbounded or within 1
                                // pixel. For example, a 100x101 bitmap for a 100x100 target
                                // passes.
                                break@sizeCheck
                            }

                            // Non-exact size match, or upscaled sampled bitmap.
                            if (multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled) {
                                // Reached only when no dimension matched. The entry is rejected if
                                // the size is inexact and inexact sizes are not allowed, or if a
                                // sampled bitmap would need upscaling. Otherwise isValid stays
                                // true.
                                isValid = false
                            }
                        }
                    }
                } while (false)
            }
            if (isValid) {
                return cached
            }
        }
        return null
    }

    /**
     * value is a View here, and a null view does nothing. Flag 0 passes no extra hide flags.
     */
    fun hideKeyboard() {
        val view = value as View?
        view?.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun inset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        val context = value as DrawContext
        val transform = context.getTransform()
        // The size shrinks by right+left horizontally and by bottom+top
        // vertically, and then the origin moves by (left, top). For example, 100x50
        // with left 10, right 5, top 4 and bottom 6 gives 85x40, shifted by
        // (10, 4).
        val horizontalInset = right + left
        val verticalInset = bottom + top
        val insetSize =
            Size(
                context.getSize().width - horizontalInset,
                context.getSize().height - verticalInset
            )
        // Insets larger than the current size throw IllegalArgumentException here, before the size
        // or the transform is changed.
        require(
            insetSize.width >= 0f && insetSize.height >= 0f,
            { "Width and height must be greater than or equal to zero" })
        context.setSize(insetSize)
        transform.translate(left, top)
    }

    /**
     * Tries keyers in their stored order, asking only those whose declared type accepts the class
     * of data, and uses the first non-null key. Returns null when no keyer produces one.
     */
    fun computeCacheKey(
        request: ImageRequest,
        data: Any,
        options: LoadOptions,
        listener: EventListener
    ): MemoryCacheKey? {
        val keyers = (value as Holder).components.keyers
        val size = keyers.size
        var index = 0
        var key: String? = null
        while (true) {
            if (index >= size) {
                key = null
                break
            }
            val entry = keyers[index]
            val keyer = entry.first as Keyer<Any>
            if (entry.second.isAssignableFrom(data.javaClass)) {
                key = keyer.key(data, options)
                // Stop at the first valid key.
                if (key != null) {
                    break
                }
            }
            index++
        }

        if (key == null) {
            return null
        }

        // Only parameters with a non-null memoryCacheKey become extras, in iteration order.
        // Requests that differ only in parameters without one therefore get equal keys.
        val parameters = request.parameters.map
        val isEmpty = parameters.isEmpty()
        val emptyMap = emptyMap<String, String>()
        val extras: Map<*, *>
        if (isEmpty) {
            extras = emptyMap
        } else {
            extras = LinkedHashMap<Any?, Any?>()
            val iterator = parameters.entries.iterator()
            // Parameters that carry a memory cache key are part of the key.
            while (iterator.hasNext()) {
                val entry = iterator.next()
                entry.value.memoryCacheKey?.let { extras[entry.key] = it }
            }
        }

        if (extras.isEmpty()) {
            return MemoryCacheKey(key, emptyMap)
        }
        // The key receives a mutable copy, not the working map.
        val extrasCopy = extras.toMutableMap()
        return MemoryCacheKey(key, extrasCopy)
    }

    /**
     * Hands back the stored stream and clears value, so a second call returns null and the holder
     * keeps no reference to the stream.
     */
    fun takeValue(): InputStream? {
        val stream = value as InputStream?
        value = null
        return stream
    }

    /**
     * Turns each pointer of event into a Result that carries both current and previous state,
     * using the Table in value as memory between calls. A pressed pointer's record is stored
     * again, and a released pointer's record is marked deleted, so the next event with that id
     * starts fresh.
     */
    fun produce(
        event: DrawContext,
        positionMapper: PositionMapper
    ): PendingResult {
        val pointers = event.pointers
        val changes = Table(pointers.size)
        val count = pointers.size
        for (i in 0 until count) {
            val change = pointers[i]
            // Each change is paired with the record stored under the same id by an earlier call.
            // It supplies the previous uptime, the screen position mapped through positionMapper,
            // and the down flag.
            val stored = value as Table
            val previous =
                stored.get(
                    change.id
                ) as Stored?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On the first sighting of an id, the previous uptime and position equal the current
            // ones and previous down is false.
            if (previous == null) {
                previousUptime = change.uptime
                previousPosition = change.position
                previousDown = false
            } else {
                // The stored screen position is mapped through positionMapper into the same local
                // space as change.position.
                val localPosition =
                    positionMapper.toLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousPosition = localPosition
                previousDown = previous.down
            }

            val result =
                Result(
                    change.id,
                    change.uptime,
                    change.position,
                    change.down,
                    change.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    change.type,
                    change.historical,
                    change.scrollDelta,
                    change.originalEventPosition
                )
            changes.put(change.id, result)

            if (change.down) {
                stored.put(
                    change.id,
                    Stored(
                        change.uptime,
                        change.positionOnScreen,
                        true
                    )
                )
            } else {
                // Mark the entry as deleted.
                val index = ContainerHelpers.binarySearch(change.id, stored.keys, stored.count)
                // Only an id that is found and whose slot is not already DELETED is marked, and
                // the table's garbage flag is set. An id that is not found is ignored.
                if (index >= 0) {
                    val values = stored.values
                    val current = values[index]
                    val deleted = Tables.DELETED
                    if (current !== deleted) {
                        values[index] = deleted
                        stored.garbage = true
                    }
                }
            }
        }
        return PendingResult(changes, event)
    }

    /**
     * Translating to the pivot, scaling and then translating back scales about the pivot rather
     * than the origin. For example, with pivot (50, 50) and scale 2, that point stays in place.
     */
    fun scale(
        scaleX: Float,
        scaleY: Float,
        pivot: Offset
    ) {
        val transform = (value as DrawContext).getTransform()
        transform.translate(pivot.x, pivot.y)
        transform.scale(scaleX, scaleY)
        transform.translate(-pivot.x, -pivot.y)
    }

    /**
     * A text editor, or a view in edit mode, takes focus itself. Otherwise the window's current
     * focus is used, falling back to the root view's content view.
     */
    fun requestInputFocus() {
        val view = value as View? ?: return
        val focus: View? =
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }

        val target = (focus ?: view.rootView.findViewById<View?>(android.R.id.content))

        // Nothing happens without a target or when the target's window lacks focus. Otherwise a
        // FocusTask is posted, so it runs later through the target's message queue.
        if (target == null || !target.hasWindowFocus()) {
            return
        } else {
            target.post(FocusTask(target, 0))
        }
    }

    fun translate(dx: Float, dy: Float) {
        (value as DrawContext).getTransform().translate(dx, dy)
    }

    fun setEnabled(
        enabled: Boolean
    ) {
        val state = value as ViewState
        state.host.setEnabled(state.id, enabled)
    }

    /**
     * The path is "/" plus the method's full name, so a method named svc/M gives "/svc/M". With a
     * payload, the stream switches to GET and the payload, encoded by TextEncoding.DEFAULT, is
     * appended as the query. The transport state is started under its lock.
     */
    fun sendRequest(
        request: Request,
        payload: ByteArray?
    ) {
        Tracing.start()
        try {
            var path = "/" + (value as ClientStream).method.fullName
            if (payload != null) {
                (value as ClientStream).useGet = true
                path = path + "?" + TextEncoding.DEFAULT.encode(payload)
            }
            synchronized((value as ClientStream).state.lock) {
                TransportState.start((value as ClientStream).state, request, path)
            }
        } catch (e: Throwable) {
            try {
                // Closes the trace task.
                Tracing.impl.javaClass
            } catch (closeFailure: Throwable) {
                // A failure in the closing step is attached to the original exception, which is
                // then rethrown.
                e.addSuppressed(closeFailure)
            }
            throw e
        }
        // Closes the trace task.
        Tracing.impl.javaClass
    }

    /**
     * Runs the stored function synchronously and wraps the result in an already-completed future.
     * An exception thrown by the function propagates directly instead of becoming a failed future.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        return FutureUtils.immediate((value as Function<Any?, Any?>).apply(input))
    }

    override fun build(): ContentInfoCompat {
        // Builds the platform ContentInfo and wraps it in a kind 26 holder, which the ContentInfo
        // getters and toString read.
        return ContentInfoCompat(ResultHolder((value as ContentInfo.Builder).build()))
    }

    override fun close() {
        (value as PendingResult).close()
    }

    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun get(): Any {
        val service = value as ServiceLifecycle
        // Gives the service name and its state separated by one space.
        return service.serviceName() + " " + service.state()
    }

    override fun getHeight(): Int {
        return (value as PendingResult).getHeight()
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun getWidth(): Int {
        return (value as PendingResult).getWidth()
    }

    override fun acquireNextImage(): ImageProxy? {
        if ((value as PendingResult).acquireNextImage() != null) {
            Checks.checkState(false, "Pending request should not be null")
            throw NullPointerException()
        }
        return null
    }

    override fun putInCache(
        key: MemoryCacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any>,
    ) {
        // The bitmap's size is computed here and passed to the cache together with the entry.
        val bitmapSize = ImageTypes.sizeOf(bitmap)
        (value as MemoryCache).put(key, bitmap, extras, bitmapSize)
    }

    override fun getImageFormat(): Int {
        return (value as PendingResult).getImageFormat()
    }

    override fun getSpec(): ImageSpec = ImageSpecs.DEFAULT

    /**
     * Kind 18 fails the stored completer with t. Any other kind only logs a fixed tag and drops t.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            18 -> {
                (value as CallbackToFutureAdapter.Completer<Any?>).setException(t)
                return
            }
            else -> {
                Logs.log("SurfaceProcessorNode")
                return
            }
        }
    }

    /**
     * Kind 18 completes the completer, and an exception thrown by set fails that same completer
     * instead. For other kinds, result is a Releaser: it is closed at once if the node is already
     * released, and otherwise it goes to node.execute together with a CloseAction over it.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            18 -> {
                val completer = value as CallbackToFutureAdapter.Completer<Any?>
                try {
                    completer.set(result)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                return
            }
            else -> {
                val output = result as Releaser
                val node = (value as NodeHolder).node as ProcessorNode
                if (node.released.get()) {
                    output.close()
                } else {
                    node.execute(ProcessTask(6, node, output), CloseAction(output, 7))
                }
                return
            }
        }
    }

    override fun clearOnImageAvailableListener() {
        (value as PendingResult).clearOnImageAvailableListener()
    }

    /**
     * Each chain or future accepts exactly one completer, and a second attach fails checkState.
     * The returned string only labels the adapter; the ListFuture branch prints this holder, not
     * the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            16 -> {
                val chain = value as FutureChain
                Checks.checkState(chain.completer == null, "The result can only set once!")
                chain.completer = completer
                return "FutureChain[$chain]"
            }
            else -> {
                val future = value as ListFuture
                Checks.checkState(future.completer == null, "The result can only set once!")
                future.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    override fun setUri(data: Uri) {
        ContentInfoHelper.setLinkUri(value as ContentInfo.Builder, data)
    }

    override fun setExtras(extras: Bundle) {
        ContentInfoHelper.setExtras(value as ContentInfo.Builder, extras)
    }

    override fun addListener(
        listener: ImageListener,
        executor: Executor
    ) {
        // The listener is wrapped in a ListenerAdapter that also references this holder before it
        // is registered on the pending result.
        val adapter = ListenerAdapter(
            0,
            this,
            listener
        )
        (value as PendingResult).addListener(adapter, executor)
    }

    override fun toString(): String {
        return when (kind) {
            22 -> {
                buildString {
                    for (i in 0 until (value as Array<String?>).size / 2) {
                        append((value as Array<String?>)[2 * i])
                        append(": ")
                        append((value as Array<String?>)[2 * i + 1])
                        append("\n")
                    }
                }
            }

            26 -> {
                "ContentInfoCompat{${(value as ContentInfo)}}"
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(value as ContentInfo.Builder, flags)
    }

    override fun getSurface(): Surface {
        return (value as PendingResult).getSurface()
    }

    override fun readValue(): Any? {
        return ValueHelper.get(value as ValueHolder)
    }

    override fun getCachedImage(key: MemoryCacheKey): CacheValue? {
        return (value as MemoryCache).get(key)
    }

    companion object {
        /**
         * Wraps a memory-cache hit: the bitmap becomes a BitmapDrawable using the request
         * context's resources. The disk cache key and the sampled flag come from the entry's
         * extras, defaulting to null and false when absent or of another type. Placeholder caching
         * is false when there is no source.
         */
        @JvmStatic
        fun createSuccessResult(
            source: Source?,
            request: ImageRequest,
            cacheKey: MemoryCacheKey?,
            cacheValue: CacheValue
        ): SuccessResult {
            val bitmap = cacheValue.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = DataSource.MEMORY_CACHE
            val extrasMap = cacheValue.extras
            val diskCacheKey = extrasMap["coil#disk_cache_key"] as? String
            val isSampled = (extrasMap["coil#is_sampled"] as? Boolean) ?: false
            val isPlaceholderCached = source != null && source.isPlaceholderCached
            return SuccessResult(
                drawable,
                request,
                dataSource,
                cacheKey,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }
}
