package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** Adds the token to or removes it from the favourites. */
internal class TokenFavoriteAction(
    private val token: Token,
    private val context: Context,
    private val favoritosActuales: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        // The class holds no list; the current favourites are read from the state on each call.
        TokensScreenHelpers.toggleFavoritoConToken(context, favoritosActuales, token)
    }
}
