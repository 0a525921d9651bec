package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import q4.d_2

internal object ChatTabLambda21 {
    @Composable
    fun invoke() {
        // Described as "Ajustes" so accessibility services announce it, unlike the icons with a
        // null description.
        Icon(
            d_2.J(),
            "Ajustes",
            tint = t_2.i,
        )
    }
}
