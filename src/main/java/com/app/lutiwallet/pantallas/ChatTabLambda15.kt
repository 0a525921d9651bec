package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabLambda15 {
    @Composable
    fun invoke(
        `$this$TextButton`: RowScope,
    ) {
        // The label color matches the other TextButton labels, which also use t_2.i.
        Text(
            text = "CERRAR",
            color = t_2.i,
        )
    }
}
