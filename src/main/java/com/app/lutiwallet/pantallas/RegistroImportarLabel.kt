/*
 * Draws the bold black IMPORTAR label placed inside a Material3 button; it keeps no state and
 * reads nothing from its scope.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Material3 Button content — RowScope

internal object RegistroImportarLabel {
    /**
     * Receives the button's RowScope so it fits the Button content slot signature.
     */
    @Composable
    fun Content(buttonScope: RowScope) {
                Text("IMPORTAR", color = Color.Black, fontWeight = FontWeight.Bold)
    }
}
