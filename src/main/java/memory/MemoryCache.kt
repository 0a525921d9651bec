/*
 * Caches bitmaps in memory in two ways. MemoryCache is an LruCache bounded by sizes its callers
 * pass in. WeakCache lists weak references per key, which cleanUp prunes once they are collected.
 * MemoryCacheHolder pairs a strong store with a weak cache.
 */
package memory

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

/** A strong memory cache: get and put. */
interface CacheStore {
    fun getCachedImage(key: MemoryCacheKey): CacheValue?
    fun putInCache(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<String, Any>)
}

/**
 * A data class, so keys with equal strings and equal extras match.
 */
data class MemoryCacheKey(val key: String, val extras: Map<*, *> = emptyMap<String, String>())

data class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>)

/** Least-recently-used bitmaps, bounded by the sum of their byte sizes. */
class MemoryCache(maxSize: Int) {
    private val cache = object : LruCache<MemoryCacheKey, Pair<CacheValue, Int>>(maxSize) {
        // Counts each entry by its caller-given size. For example, with maxSize 1000, putting a
        // second entry of 600 after one of 600 evicts the less recently used one.
        override fun sizeOf(key: MemoryCacheKey, value: Pair<CacheValue, Int>) = value.second
    }

    fun put(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        cache.put(key, CacheValue(bitmap, extras) to size)
    }

    fun get(key: MemoryCacheKey): CacheValue? = cache.get(key)?.first
}

class MemoryCacheHolder(@JvmField val strongCache: CacheStore, @JvmField val weakCache: WeakCache)

class WeakEntry(@JvmField val bitmap: WeakReference<Bitmap>, @JvmField val extras: Map<String, Any>)

/** Bitmaps held weakly under their keys; cleanUp drops the collected ones. */
class WeakCache {
    @JvmField
    val cache = LinkedHashMap<MemoryCacheKey, ArrayList<WeakEntry>>()
    @JvmField
    var operationsSinceCleanUp = 0

    fun cleanUp() {
        operationsSinceCleanUp = 0
        // Collected references are removed first, then keys left with empty lists.
        cache.values.forEach { entries -> entries.removeAll { it.bitmap.get() == null } }
        cache.values.removeAll { it.isEmpty() }
    }
}
