/*
 * Describes an image request and a successful result. By default, memory-cache reads and hardware
 * bitmaps are allowed and an exact size is required.
 */
package request

import android.content.Context
import android.graphics.drawable.Drawable
import decode.DataSource
import memory.MemoryCacheKey

/** An image request: its context, memory-cache policy, size rules and parameters. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val allowHardware: Boolean = true,
    @JvmField val allowInexactSize: Boolean = false,
    @JvmField val parameters: Parameters = Parameters(emptyMap()),
)

/**
 * readEnabled says whether cached values may be read: true for ENABLED, false for DISABLED.
 */
enum class CachePolicy(@JvmField val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }

/** Request parameters by name; one with a memory cache key is part of the request's cache key. */
class Parameters(@JvmField val map: Map<String, Entry>) {
    class Entry(@JvmField val value: Any?, @JvmField val memoryCacheKey: String?)
}

class LoadOptions

/**
 * A data class, so results with equal fields compare equal.
 */
data class SuccessResult(
    val drawable: Drawable,
    val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
)
