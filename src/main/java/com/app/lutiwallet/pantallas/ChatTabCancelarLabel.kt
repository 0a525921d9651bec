/*
 * Draws the gray "CANCELAR" button text. The RowScope argument is unused and only lets
 * cancelarLabel call it from a button content lambda.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabCancelarLabel {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        // The cancel label uses Color.Gray rather than the Color.Yellow of the other TextButton labels.
        Text(
            text = "CANCELAR",
            color = Color.Gray,
        )
    }
}
