/*
 * Looks up the item at an index and returns its key.
 */
package com.app.lutiwallet.pantallas

internal class ChatTabBubblesKeyOf(private val key: (Any?) -> Any, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
