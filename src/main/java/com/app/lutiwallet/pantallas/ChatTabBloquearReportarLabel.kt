/*
 * Fills a block-and-report button with a red 18dp block icon, an 8dp spacer and a red label. The
 * three children are emitted in order into the caller's Row, so they line up side by side. The
 * rowScope argument is only accepted and is never used to place them.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ChatTabBloquearReportarLabel {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        // One color is shared by the icon and the label, so they always match.
        val color = Color.Red
        // The content description is null, so accessibility relies on the label next to the icon.
        Icon(
            Icons.Rounded.Block,
            null,
            Modifier.size(18.dp),
            color,
        )
        // This leaves an 8dp gap between the 18dp icon and the label.
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Bloquear y Reportar",
            color = color,
        )
    }
}
