/*
 * Renders one row of the token search results in a lazy list. It looks the token up by index and
 * gives TokenBusquedaItem a favourite flag, a toggle handler and a swap handler.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.app.lutiwallet.modelo.Token

class ResultadosItemContent(private val items: List<Token>, private val favoritosActuales: MutableState<Set<String>>, private val context: Context, private val tokenParaSwap: MutableState<Token?>, private val busqueda: MutableState<String>, private val resultadosBusqueda: MutableState<List<Token>>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must be within items, or this throws
        // IndexOutOfBoundsException.
        val token = items[index]
        // Not remembered, so a fresh handler is built on every recomposition of the row.
        val onToggleFav = ResultadosFavoriteToggle(token, context, favoritosActuales)
        // Reading favoritosActuales.value here subscribes the row, so toggling any favourite
        // recomposes it; favourites are matched by mint address.
        val esFavorito = favoritosActuales.value.contains(token.mintAddress)
        // Keyed only on token, so a new tokenParaSwap, busqueda or resultadosBusqueda instance is
        // not picked up until the token changes.
        val onClickSwap = remember(token) { ClearSearchAction(token, tokenParaSwap, busqueda, resultadosBusqueda) }
        TokenBusquedaItem(
            token = token,
            esFavorito = esFavorito,
            onToggleFav = onToggleFav,
            onClickSwap = onClickSwap
        )
    }
}
