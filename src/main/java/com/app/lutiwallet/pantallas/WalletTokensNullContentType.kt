package com.app.lutiwallet.pantallas

import kotlin.jvm.internal.Lambda

/**
 * Always returns null, whatever the item.
 */
object WalletTokensNullContentType: Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? = null
}
