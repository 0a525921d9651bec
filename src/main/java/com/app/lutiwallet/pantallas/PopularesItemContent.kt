/*
 * Renders one row of a lazy token list. It looks up the token by index and checks whether its mint
 * address is in the favourites set. It then passes that flag, a favourite toggle and a swap action
 * to TokenBusquedaItem.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.app.lutiwallet.modelo.Token

class PopularesItemContent(private val items: List<Token>, private val favoritosActuales: MutableState<Set<String>>, private val context: Context, private val tokenParaSwap: MutableState<Token?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val token = items[index]
        // A new toggle is built on every recomposition, whereas onClickSwap below is remembered.
        val onToggleFav = PopularesFavoriteToggle(token, context, favoritosActuales)
        // Reading favoritosActuales.value here makes the row recompose when the favourites set
        // changes.
        val esFavorito = favoritosActuales.value.contains(token.mintAddress)
        // Keyed only on token, so a replaced tokenParaSwap instance is not seen until the token
        // changes.
        val onClickSwap = remember(token) { SwapTokenAction(token, tokenParaSwap) }
        TokenBusquedaItem(
            token = token,
            esFavorito = esFavorito,
            onToggleFav = onToggleFav,
            onClickSwap = onClickSwap
        )
    }
}
