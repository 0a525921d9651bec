/*
 * Groups an image loader's lazily created memory cache with its keyers, each paired with the data
 * class it keys.
 */
package loader

import keys.Keyer
import memory.MemoryCacheHolder

interface EventListener

/** An image loader's memory cache and components. */
class Holder(@JvmField val memoryCache: Lazy<MemoryCacheHolder?>, @JvmField val components: Components) {
    /** Keyers, each with the class of data it keys. */
    class Components(@JvmField val keyers: List<Pair<Keyer<*>, Class<*>>>)
}
