package app.res


/** Attribute arrays for obtainStyledAttributes (sorted by id); values come back indexed by position. */
object Styleables {
    /** A text appearance's letter spacing, then its line height as android's and as this app's attribute. */
    @JvmField
    val TEXT_APPEARANCE = intArrayOf(android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight)
}
