/*
 * Wraps one flag telling whether the placeholder was cached.
 */
package intercept

class Source(@JvmField val isPlaceholderCached: Boolean)
