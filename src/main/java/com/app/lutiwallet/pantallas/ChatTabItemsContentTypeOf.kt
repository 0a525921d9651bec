/*
 * Looks up the item at an index and returns its content type for the contact list.
 */
package com.app.lutiwallet.pantallas

internal class ChatTabItemsContentTypeOf(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
