/*
 * Draws the fixed bold CONTINUAR text. Its RowScope parameter matches the receiver that a Material
 * 3 Button passes to its content slot, where the row lays the text out, and no Row-specific
 * modifier is applied to it.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object SwapContinuarLabel {
    @Composable
    fun Content(buttonScope: RowScope) {
                // Black, like the IMPORTAR label of RegistroImportarLabel, at 16.sp.
                Text(
                    "CONTINUAR",
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
    }
}
