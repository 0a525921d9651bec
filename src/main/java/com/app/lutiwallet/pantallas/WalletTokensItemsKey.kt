/*
 * Wraps a per-item key lambda so callers can look keys up by list index.
 */
package com.app.lutiwallet.pantallas

/**
 * Maps a list position to the caller's key for that item; an index outside the list throws.
 */
class WalletTokensItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
