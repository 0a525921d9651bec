/*
 * Renders the "LUTICHAT" heading as white, extra-bold text with 1 sp letter spacing, taking its
 * font size from the surrounding text style.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ChatTabLutichatTitle {
    @Composable
    fun invoke() {
        Text(
            text = "LUTICHAT",
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = 1.sp,
        )
    }
}
