/*
 * Gives every item the same null content type.
 */
package com.app.lutiwallet.pantallas

/**
 * Always returns null, whatever the item.
 */
object WalletTokensNullContentType : (Any?) -> Void? {
    override fun invoke(it: Any?): Void? = null
}
