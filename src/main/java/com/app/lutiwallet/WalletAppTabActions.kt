/*
 * Exposes the tab-body callbacks as static methods through @JvmStatic. Each one writes a single
 * caller-owned state holder, so every composable that reads it recomposes, and returns Unit typed
 * as Any. Only selectWallet also persists its value, saving the index in the given preferences
 * after the in-memory change.
 */
package com.app.lutiwallet

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** The tab body's callbacks, as the Java merged lambdas call them. */
object WalletAppTabActions {
    @JvmStatic
    fun selectWallet(prefsSeguras: SharedPreferences, walletActualIdx: MutableState<Int>, i: Int): Any {
        walletActualIdx.value = i
        // The index is stored under "current_idx" after the in-memory state
        // changes. apply() writes asynchronously, so a crash right after may lose
        // it.
        prefsSeguras.edit().putInt("current_idx", i).apply()
        return Unit
    }

    @JvmStatic fun showRegistro(mostrandoRegistro: MutableState<Boolean>): Any { mostrandoRegistro.value = true; return Unit }
    @JvmStatic fun logOut(isAuthenticated: MutableState<Boolean>): Any { isAuthenticated.value = false; return Unit }
    @JvmStatic fun showConfig(mostrarConfig: MutableState<Boolean>): Any { mostrarConfig.value = true; return Unit }
    @JvmStatic fun backFromChat(tabSeleccionada: MutableIntState): Any { tabSeleccionada.intValue = 0; return Unit }
    /**
     * The token argument is ignored. Both back actions set index 0, the wallet tab.
     */
    @JvmStatic fun backFromTokens(tabSeleccionada: MutableIntState, token: Token?): Any { tabSeleccionada.intValue = 0; return Unit }
    @JvmStatic fun backAfterTokenSent(tabSeleccionada: MutableIntState, token: Token?): Any { tabSeleccionada.intValue = 0; return Unit }
}
