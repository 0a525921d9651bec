package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object ChatTabLambda18 {
    @Composable
    fun invoke(
        `$this$TextButton`: RowScope,
    ) {
        // The smaller 12.sp size still follows the user's font scale setting.
        Text(
            text = "DESBLOQUEAR",
            color = t_2.i,
            fontSize = 12.sp,
        )
    }
}
