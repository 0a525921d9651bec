package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import D0.t_2
import X.RowScope
import j0.Text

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
        Text("CANCELAR", color = t_2.d)
    }
}
