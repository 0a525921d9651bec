package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

internal object ConfirmacionSliderComposableSingletons {
    // Empty content slot
    @JvmField
    val sinContenido: @Composable () -> Unit = {
    }

    /**
     * Unlike sinContenido, this slot takes a RowScope receiver and carries the cancel label.
     */
    @JvmField
    val cancelarLabel: @Composable (RowScope.() -> Unit) = {
        Text("CANCELAR", color = Color.Gray)
    }
}
