/*
 * Draws a white back arrow from the auto-mirrored icon set, which Compose flips horizontally in
 * right-to-left layouts so that it still points to the leading edge.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object SwapVolverIcon {
    @Composable
    fun Content() {
            // Unsized, so Icon applies its default 24.dp; no content description is given.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White)
    }
}
