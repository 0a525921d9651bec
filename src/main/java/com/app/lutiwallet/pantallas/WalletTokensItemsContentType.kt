package com.app.lutiwallet.pantallas

import kotlin.jvm.internal.Lambda

/**
 * Maps a list position to the caller's content type for that item.
 */
class WalletTokensItemsContentType(private val
        `$contentType`: (Any?) -> Any?, private val `$items`: List<Any?>):
    Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        this@WalletTokensItemsContentType.`$contentType`(this@WalletTokensItemsContentType.`$items`[index])
}
