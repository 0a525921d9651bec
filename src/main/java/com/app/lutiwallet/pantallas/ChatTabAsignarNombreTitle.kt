/*
 * Draws the white "Asignar Nombre" title text. It is reused through the asignarNombreTitle entry
 * of ComposableSingletonsChatTab as a title slot.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabAsignarNombreTitle {
    /**
     * Takes no scope parameter, unlike the button labels in this package.
     */
    @Composable
    fun invoke() {
        Text(
            text = "Asignar Nombre",
            color = Color.White,
        )
    }
}
