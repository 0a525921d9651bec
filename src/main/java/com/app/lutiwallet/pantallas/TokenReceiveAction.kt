package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** Marks the token for the receive screen. */
internal class TokenReceiveAction(
    private val token: Token,
    private val tokenParaRecibir: MutableState<Token?>,
) : () -> Unit {
    override fun invoke() {
        // Overwrites any token marked earlier; the latest call always wins.
        tokenParaRecibir.value = token
    }
}
