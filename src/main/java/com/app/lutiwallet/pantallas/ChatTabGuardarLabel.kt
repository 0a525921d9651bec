/*
 * Draws a yellow "Guardar" text label; invoke takes a RowScope, matching the shape of button-body
 * content lambdas.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabGuardarLabel {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        Text(
            text = "Guardar",
            color = Color.Yellow,
        )
    }
}
