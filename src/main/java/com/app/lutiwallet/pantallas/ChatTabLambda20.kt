package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import e1.k_2

internal object ChatTabLambda20 {
    @Composable
    fun invoke() {
        // letterSpacing is given in sp, so it scales together with the text size.
        Text(
            text = "LUTICHAT",
            color = t_2.e,
            fontWeight = k_2.g_3,
            letterSpacing = 1.sp,
        )
    }
}
