package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Material3 Button content — RowScope

internal object RegistroScreenLambda4 {
    /**
     * Receives the button's RowScope so it fits the Button content slot signature.
     */
    @Composable
    fun Content(buttonScope: RowScope) {
                Text("IMPORTAR", color = t_2.b, fontWeight = FontWeight.Bold)
    }
}
