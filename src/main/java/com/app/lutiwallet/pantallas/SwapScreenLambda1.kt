package com.app.lutiwallet.pantallas

import D.j_2
import D0.t_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object SwapScreenLambda1 {
    @Composable
    fun Content() {
            // Unsized, so Icon applies its default 24.dp; no content description is given.
            Icon(j_2.z(), null, tint = t_2.e)
    }
}
