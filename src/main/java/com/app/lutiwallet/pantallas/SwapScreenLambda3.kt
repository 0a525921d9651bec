package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object SwapScreenLambda3 {
    @Composable
    fun Content(buttonScope: RowScope) {
                // Bold 11.sp MAX label in t_2.i, matching the icon of SwapScreenLambda2.
                Text(
                    "MAX", color = t_2.i, fontWeight = FontWeight.Bold, fontSize = 11.sp
                )
            }
}
