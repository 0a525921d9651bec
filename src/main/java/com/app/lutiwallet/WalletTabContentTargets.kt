package com.app.lutiwallet

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

/** The tab body's callbacks, as the Java merged lambdas call them. */
object `MainActivityKt$WalletApp$9` {
    @JvmStatic
    fun `WalletApp$lambda$40`(prefsSeguras: SharedPreferences, walletActualIdx: MutableState<Int>, i: Int): Any {
        walletActualIdx.value = i
        // The index is stored under "current_idx" after the in-memory state
        // changes. apply() writes asynchronously, so a crash right after may lose
        // it.
        prefsSeguras.edit().putInt("current_idx", i).apply()
        return Unit
    }

    @JvmStatic fun `WalletApp$lambda$32`(mostrandoRegistro: MutableState<Boolean>): Any { mostrandoRegistro.value = true; return Unit }
    @JvmStatic fun `WalletApp$lambda$41`(isAuthenticated: MutableState<Boolean>): Any { isAuthenticated.value = false; return Unit }
    @JvmStatic fun `WalletApp$lambda$53`(mostrarConfig: MutableState<Boolean>): Any { mostrarConfig.value = true; return Unit }
    @JvmStatic fun `WalletApp$lambda$35`(tabSeleccionada: MutableIntState): Any { tabSeleccionada.intValue = 0; return Unit }
    @JvmStatic fun `WalletApp$lambda$48`(tabSeleccionada: MutableIntState, token: Token?): Any { tabSeleccionada.intValue = 0; return Unit }
    @JvmStatic fun `WalletApp$lambda$52`(tabSeleccionada: MutableIntState, token: Token?): Any { tabSeleccionada.intValue = 0; return Unit }
}
