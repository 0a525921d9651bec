/*
 * Stores a chosen token into shared swap-target state when called as a no-argument function.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

// Elige el token para el swap
class SwapTokenAction(private val token: Token, private val tokenParaSwap: MutableState<Token?>) : () -> Unit {
    override fun invoke() {
        tokenParaSwap.value = token
    }
}
