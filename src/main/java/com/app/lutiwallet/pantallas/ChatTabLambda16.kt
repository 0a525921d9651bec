package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Uses the same t_2.e color as the LUTICHAT and Asignar Nombre titles.
 */
internal object ChatTabLambda16 {
    @Composable
    fun invoke() {
        Text(
            text = "Usuarios Bloqueados",
            color = t_2.e,
        )
    }
}
