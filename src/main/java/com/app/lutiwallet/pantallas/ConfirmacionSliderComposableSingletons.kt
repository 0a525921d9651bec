package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

internal object ConfirmacionSliderComposableSingletons {
    // Empty content slot
    @JvmField
    val lambda1: @Composable () -> Unit = {
    }

    /**
     * Unlike lambda1, this slot takes a RowScope receiver and carries the cancel label.
     */
    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text("CANCELAR", color = Color.Gray)
    }
}
