package app.util

object CacheSizes {
    /** [size] kept within [min, max]; throws IllegalArgumentException when min > max. */
    @JvmStatic
    fun clamp(size: Long, min: Long, max: Long): Long = size.coerceIn(min, max)
}
