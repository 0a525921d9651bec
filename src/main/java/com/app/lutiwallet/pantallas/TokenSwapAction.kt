package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** Marks the token for the swap screen. */
internal class TokenSwapAction(
    private val token: Token,
    private val tokenParaSwap: MutableState<Token?>,
) : () -> Unit {
    override fun invoke() {
        // Replaces any token marked earlier; the last call wins.
        tokenParaSwap.value = token
    }
}
