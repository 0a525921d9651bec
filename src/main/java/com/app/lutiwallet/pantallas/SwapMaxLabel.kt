/*
 * Draws the bold MAX text as fixed content. Its RowScope parameter matches what a Material 3
 * TextButton passes to its content, so the label can sit in that slot unchanged.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object SwapMaxLabel {
    @Composable
    fun Content(buttonScope: RowScope) {
                // Bold 11.sp yellow MAX label, matching the icon of SwapInvertirIcon.
                Text(
                    "MAX", color = Color.Yellow, fontWeight = FontWeight.Bold, fontSize = 11.sp
                )
            }
}
