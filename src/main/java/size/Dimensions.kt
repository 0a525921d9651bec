/*
 * Describes a requested size in whole pixels, possibly undefined on either axis, and the fill or
 * fit scaling choice.
 */
package size

/** A requested size; a null dimension is undefined. */
data class Dimensions(val width: Pixels?, val height: Pixels?) {
    companion object {
        @JvmField
        val ORIGINAL = Dimensions(null, null)
    }
}

data class Pixels(val px: Int)

enum class ScaleMode { FILL, FIT }
