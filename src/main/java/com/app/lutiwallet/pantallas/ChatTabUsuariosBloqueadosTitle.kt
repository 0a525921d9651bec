package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Uses the same Color.White color as the LUTICHAT and Asignar Nombre titles.
 */
internal object ChatTabUsuariosBloqueadosTitle {
    @Composable
    fun invoke() {
        Text(
            text = "Usuarios Bloqueados",
            color = Color.White,
        )
    }
}
