/*
 * Turns a per-item content type lambda into one that takes an index into items.
 */
package com.app.lutiwallet.pantallas

/**
 * Maps a list position to the caller's content type for that item.
 */
class WalletTokensItemsContentType(private val
        contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
