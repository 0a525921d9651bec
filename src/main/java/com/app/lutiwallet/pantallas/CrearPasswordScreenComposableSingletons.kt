/*
 * Stores two ready-made Compose slots for a password-creation screen: a field label and a bold
 * black continue label.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text

internal object CrearPasswordScreenComposableSingletons {
    @JvmField
    val nuevaContrasenaLabel: @Composable () -> Unit = {
        Text("Nueva Contraseña de Acceso")
    }

    @JvmField
    val continuarLabel: @Composable (RowScope.() -> Unit) = {
        Text("CONTINUAR", color = Color.Black, fontWeight = FontWeight.Bold)
    }
}
