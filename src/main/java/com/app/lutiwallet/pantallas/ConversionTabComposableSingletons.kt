/*
 * Keeps one stored Compose lambda that draws the yellow "Cantidad en SOL" label, shared across
 * uses.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text

internal object ConversionTabComposableSingletons {
    val cantidadSolLabel: @Composable () -> Unit = {
        Text("Cantidad en SOL", color = Color.Yellow)
    }
}
