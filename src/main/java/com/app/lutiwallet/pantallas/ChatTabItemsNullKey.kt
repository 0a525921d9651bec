package com.app.lutiwallet.pantallas

/* Function1 that returns null for every item */
internal object ChatTabItemsNullKey : Function1<Any?, Any?> {
    /**
     * A null key makes the lazy list fall back to its position-based keys.
     */
    override fun invoke(item: Any?) = null
}
