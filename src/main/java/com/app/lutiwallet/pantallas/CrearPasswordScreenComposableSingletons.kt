package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import D0.t_2
import X.RowScope
import e1.k_2
import j0.Text

internal object CrearPasswordScreenComposableSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text("Nueva Contraseña de Acceso")
    }

    /**
     * Same colour and weight as the action labels in the ConfigScreen and RegistroScreen
     * singletons; a style change must be repeated in each.
     */
    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text("CONTINUAR", color = t_2.b, fontWeight = k_2.e)
    }
}
