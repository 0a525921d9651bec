/*
 * Declares a function interface that produces memory cache keys from data and options.
 */
package keys

import request.LoadOptions

/** Gives the memory cache key of [data], or null where it has none. */
fun interface Keyer<T> {
    fun key(data: T, options: LoadOptions): String?
}
