package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import D0.t_2
import X.RowScope
import e1.k_2
import j0.Text

/**
 * Each lambda is held once in this object, so every recomposition is handed the same instance.
 */
internal object ConfigScreenComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text("Crear Nueva Contraseña de Acceso")
    }
    /**
     * The RowScope receiver means this content can only be invoked where a RowScope is available.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text("CAMBIAR CONTRASEÑA", color = t_2.b, fontWeight = k_2.e)
    }
    val lambda3: @Composable () -> Unit = {
        Text("12 palabras semilla")
    }
}
