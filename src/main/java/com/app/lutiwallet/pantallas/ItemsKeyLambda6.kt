package com.app.lutiwallet.pantallas

import kotlin.jvm.internal.Lambda

/**
 * Maps a list position to the caller's key for that item; an index outside the list throws.
 */
class ItemsKeyLambda6(private val `$key`: (Any?) -> Any?, private val `$items`: List<Any?>): Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = this@ItemsKeyLambda6.`$key`(this@ItemsKeyLambda6.`$items`[index])
}
