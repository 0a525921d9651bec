package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabLambda12 {
    @Composable
    fun invoke(
        `$this$Button`: RowScope,
    ) {
        // The label color is t_2.b, unlike the t_2.i of the TextButton labels here.
        Text(
            text = "ACEPTAR Y CONTINUAR",
            color = t_2.b,
        )
    }
}
