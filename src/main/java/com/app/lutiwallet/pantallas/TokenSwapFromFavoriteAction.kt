package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** Marks a favourite token for the swap screen. */
internal class TokenSwapFromFavoriteAction(
    private val token: Token,
    private val tokenParaSwap: MutableState<Token?>,
) : () -> Unit {
    override fun invoke() {
        // Same effect as TokenSwapAction: the last token written replaces any earlier one.
        tokenParaSwap.value = token
    }
}
