/*
 * Turns a per-token content-type function into the index-based lookup that a lazy list calls.
 */
package com.app.lutiwallet.pantallas

import com.app.lutiwallet.modelo.Token

/**
 * Maps an index to its token's content type; index must be within items.
 */
class PopularesItemsContentType(private val contentType: (Token) -> Any?, private val items: List<Token>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
