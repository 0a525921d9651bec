package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text

internal object RegistroScreenComposableSingletons {
    @JvmField
    val generarBilleteraLabel: @Composable (RowScope.() -> Unit) = {
        Text("GENERAR BILLETERA", color = Color.Black, fontWeight = FontWeight.Bold)
    }

    @JvmField
    val importarConFraseLabel: @Composable (RowScope.() -> Unit) = {
        Text("Importar con frase semilla", color = Color.Gray)
    }

    /**
     * Same label as ConfigScreenComposableSingletons.palabrasSemillaText; the two are separate lambdas, so a
     * text change must be made in both.
     */
    @JvmField
    val palabrasSemillaLabel: @Composable () -> Unit = {
        Text("12 palabras semilla")
    }
}
