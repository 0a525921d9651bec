/*
 * Draws the black "ACEPTAR Y CONTINUAR" button text. Its RowScope argument is never read and is
 * there only so aceptarContinuarLabel can pass the button row's receiver.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabAceptarContinuarLabel {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        // The label color is Color.Black, unlike the Color.Yellow of the TextButton labels here.
        Text(
            text = "ACEPTAR Y CONTINUAR",
            color = Color.Black,
        )
    }
}
