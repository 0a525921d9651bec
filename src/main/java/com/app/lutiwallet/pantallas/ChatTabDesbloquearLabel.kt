/*
 * Draws the small 12sp yellow "DESBLOQUEAR" button text. It is reached through desbloquearLabel,
 * which passes in the caller's RowScope, and that argument is not read.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object ChatTabDesbloquearLabel {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        // The smaller 12.sp size still follows the user's font scale setting.
        Text(
            text = "DESBLOQUEAR",
            color = Color.Yellow,
            fontSize = 12.sp,
        )
    }
}
