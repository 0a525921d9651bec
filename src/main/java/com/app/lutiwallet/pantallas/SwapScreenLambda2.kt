package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.crypto.tink.shaded.protobuf.s0_2

internal object SwapScreenLambda2 {
    @Composable
    fun Content() {
            // Larger 32.dp icon tinted t_2.i, the same colour as the MAX label.
            Icon(
                s0_2.w(), null, Modifier.size(32.dp), tint = t_2.i
            )
        }
}
