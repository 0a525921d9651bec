/*
 * Draws the vertical swap-arrows icon as a fixed graphic. It takes no parameters, so callers
 * cannot change its size or tint, and its null content description leaves it with no spoken label
 * for accessibility services.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SwapInvertirIcon {
    @Composable
    fun Content() {
            // Larger 32.dp icon tinted yellow, the same colour as the MAX label.
            Icon(
                Icons.Filled.SwapVert, null, Modifier.size(32.dp), tint = Color.Yellow
            )
        }
}
