/*
 * Holds fixed Compose content lambdas for a configuration screen: a title, a bold change-password
 * label and a seed-word count label, each created once on the object.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

internal object ConfigScreenComposableSingletons {
    val crearContrasenaTitle: @Composable () -> Unit = {
        Text("Crear Nueva Contraseña de Acceso")
    }
    /**
     * The RowScope receiver lets this lambda fill Row-scoped content slots, the type Material3
     * Button content uses; plain () -> Unit slots cannot take it.
     */
    val cambiarContrasenaLabel: @Composable RowScope.() -> Unit = {
        Text("CAMBIAR CONTRASEÑA", color = Color.Black, fontWeight = FontWeight.Bold)
    }
    val palabrasSemillaText: @Composable () -> Unit = {
        Text("12 palabras semilla")
    }
}
