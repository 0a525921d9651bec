package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object SwapScreenLambda4 {
    @Composable
    fun Content(buttonScope: RowScope) {
                // Uses t_2.b like the IMPORTAR label of RegistroScreenLambda4, at 16.sp.
                Text(
                    "CONTINUAR",
                    color = t_2.b,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
    }
}
