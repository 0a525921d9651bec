package com.app.lutiwallet.pantallas

import kotlin.jvm.internal.Lambda

/**
 * Maps a list position to the caller's content type for that item.
 */
class ItemsContentTypeLambda7(private val
        `$contentType`: (Any?) -> Any?, private val `$items`: List<Any?>):
    Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        this@ItemsContentTypeLambda7.`$contentType`(this@ItemsContentTypeLambda7.`$items`[index])
}
