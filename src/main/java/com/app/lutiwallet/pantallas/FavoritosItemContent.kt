/*
 * Draws one row of a lazy favourites list by index. It looks up the token in items, builds a
 * favourite toggle and a swap action for that token, and hands both to TokenBusquedaItem.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.app.lutiwallet.modelo.Token

class FavoritosItemContent(private val items: List<Token>, private val context: Context, private val favoritosActuales: MutableState<Set<String>>, private val tokenParaSwap: MutableState<Token?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or the lookup throws.
        val token = items[index]
        // Built anew on every recomposition, unlike the remembered swap action below.
        val onToggleFav = FavoritosFavoriteToggle(token, context, favoritosActuales)
        // Keyed only on token; a different tokenParaSwap instance is not picked up until the token
        // changes.
        val onClickSwap = remember(token) { TokenSwapFromFavoriteAction(token, tokenParaSwap) }
        TokenBusquedaItem(
            token = token,
            // Rows here are always marked favourite; favoritosActuales is not read for this flag.
            esFavorito = true,
            onToggleFav = onToggleFav,
            onClickSwap = onClickSwap
        )
    }
}
