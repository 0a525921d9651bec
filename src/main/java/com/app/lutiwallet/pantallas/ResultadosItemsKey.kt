/*
 * Turns a per-token key function into an index-based key lookup for lazy list items.
 */
package com.app.lutiwallet.pantallas

import com.app.lutiwallet.modelo.Token

/**
 * Index must be within items; keys must be unique per token.
 */
class ResultadosItemsKey(private val key: (Token) -> Any, private val items: List<Token>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
