package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import z.c_2

internal object ChatTabLambda2 {
    @Composable
    fun invoke() {
        // The content description is null, so accessibility services do not announce this icon.
        Icon(
            c_2.u(),
            null,
            tint = t_2.i,
        )
    }
}
