package com.app.lutiwallet.pantallas

import kotlin.jvm.internal.Lambda

/**
 * Maps a list position to the caller's key for that item; an index outside the list throws.
 */
class WalletTokensItemsKey(private val `$key`: (Any?) -> Any?, private val `$items`: List<Any?>): Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = this@WalletTokensItemsKey.`$key`(this@WalletTokensItemsKey.`$items`[index])
}
