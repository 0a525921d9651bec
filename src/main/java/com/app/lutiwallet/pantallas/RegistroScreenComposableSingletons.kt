package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composable
import D0.t_2
import X.RowScope
import e1.k_2
import j0.Text

internal object RegistroScreenComposableSingletons {
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text("GENERAR BILLETERA", color = t_2.b, fontWeight = k_2.e)
    }

    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = {
        Text("Importar con frase semilla", color = t_2.d)
    }

    /**
     * Same label as ConfigScreenComposableSingletons.lambda3; the two are separate lambdas, so a
     * text change must be made in both.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        Text("12 palabras semilla")
    }
}
