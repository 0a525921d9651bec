package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabLambda19 {
    @Composable
    fun invoke(
        `$this$TextButton`: RowScope,
    ) {
        // The cancel label uses t_2.d rather than the t_2.i of the other TextButton labels.
        Text(
            text = "CANCELAR",
            color = t_2.d,
        )
    }
}
