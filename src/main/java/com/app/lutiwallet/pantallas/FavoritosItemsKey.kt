/*
 * Adapts a per-token key function to index-based lookup by calling key on items[index].
 */
package com.app.lutiwallet.pantallas

import com.app.lutiwallet.modelo.Token

/**
 * Index must be within items; each token needs a unique key.
 */
class FavoritosItemsKey(private val key: (Token) -> Any, private val items: List<Token>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
