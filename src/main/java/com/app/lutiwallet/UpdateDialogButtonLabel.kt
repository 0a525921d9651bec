/*
 * Supplies the update button's bold black label. It reads descargando, so it recomposes from
 * "ACTUALIZAR" to "Descargando..." once the download flag is set.
 */
package com.app.lutiwallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Etiqueta del botón que descarga la nueva versión.
internal class UpdateDialogButtonLabel(
    private val descargando: MutableState<Boolean>
) {
    /**
     * Takes the Button's RowScope as a parameter so it can be called from inside the button's
     * content lambda.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        Text(
            text = if (descargando.value) "Descargando..." else "ACTUALIZAR",
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
    }
}
