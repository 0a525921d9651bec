package com.app.lutiwallet.pantallas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Title label, in bold.
 */
val fraseSemillaDialogTitle: @Composable () -> Unit = {
    Text("TU FRASE SEMILLA", color = Color.Yellow, fontWeight = FontWeight.Bold)
}
