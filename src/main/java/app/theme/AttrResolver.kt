/*
 * Reads typed values from a context's theme, falling back to a caller's default when the attribute
 * is missing or has the wrong type.
 */
package app.theme

import android.content.Context
import android.util.TypedValue

/** Reads attribute values from a context's theme. */
object AttrResolver {
    /** The theme's boolean for the attribute, or the default when the theme sets none. */
    @JvmStatic
    fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
        val value = TypedValue()
        // References are followed, and only a boolean-typed result counts, so an integer-typed
        // attribute gives the default.
        return if (context.theme.resolveAttribute(attributeResId, value, true)
            && value.type == TypedValue.TYPE_INT_BOOLEAN
        ) value.data != 0 else defaultValue
    }
}
