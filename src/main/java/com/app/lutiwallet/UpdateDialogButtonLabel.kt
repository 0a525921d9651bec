package com.app.lutiwallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import D0.t_2

// Clase top-level para el contenido del botón del update dialog.
internal class UpdateDialogButtonLabel(
    private val descargandoDelegate: MutableState<Boolean>
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(button: RowScope) {
        // Reads the same flag the button sets, so the text changes as soon as a download starts.
        Text(
            text = if (descargandoDelegate.value) "Descargando..." else "ACTUALIZAR",
            color = t_2.b,
            fontWeight = e1.k_2.e
        )
    }
}
