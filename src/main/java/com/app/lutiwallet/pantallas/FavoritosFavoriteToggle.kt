/*
 * Holds one token and, when invoked, toggles its favourite status through
 * TokensScreenHelpers.toggleFavoritoConToken, so a row gets a plain no-argument click handler.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

// Marca o desmarca el token como favorito
class FavoritosFavoriteToggle(private val token: Token, private val context: Context, private val favoritosActuales: MutableState<Set<String>>) : () -> Unit {
    /**
     * Passes the token fixed at construction to TokensScreenHelpers.toggleFavoritoConToken, which
     * updates favoritosActuales.
     */
    override fun invoke() {
        TokensScreenHelpers.toggleFavoritoConToken(context, favoritosActuales, token)
    }
}
