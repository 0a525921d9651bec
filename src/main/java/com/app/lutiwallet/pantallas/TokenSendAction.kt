package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** SOL opens the send screen directly; any other token opens the send selector. */
internal class TokenSendAction(
    private val token: Token,
    private val tokenParaEnviar: MutableState<Token?>,
    private val tokenParaSeleccionarEnvio: MutableState<Token?>,
) : () -> Unit {
    /**
     * Sets only one of the two states; the other keeps whatever value it already held.
     */
    override fun invoke() {
        if (token.esSOL) {
            tokenParaEnviar.value = token
        } else {
            tokenParaSeleccionarEnvio.value = token
        }
    }
}
