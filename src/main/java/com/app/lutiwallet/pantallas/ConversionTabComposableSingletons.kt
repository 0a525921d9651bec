package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import D0.t_2
import j0.Text

internal object ConversionTabComposableSingletons {
    /**
     * Held once in this object, so every recomposition receives the same lambda instance.
     */
    val lambda1: @Composable () -> Unit = {
        Text("Cantidad en SOL", color = t_2.i)
    }
}
