/*
 * Draws a fixed informational note: an info icon beside a gray line saying withdrawals are instant
 * and APYs are estimates. It reads no state and takes no input, so it always renders the same way.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Nota informativa */
internal object StakingNotaContent {
    /**
     * Note content for the Surface in StakingNotaItem, reached through
     * ComposableSingletonsStakingScreen.notaContent.
     */
    @Composable
    fun Content() {
            // 12.dp padding on every side keeps the icon and text off the edges of the rounded
            // Surface around the note.
            Row(
                Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative icon with no content description; the text beside it carries the
                // message.
                Icon(
                    Icons.Rounded.Info,
                    null,
                    Modifier.size(16.dp),
                    tint = Color.Gray,
                )
                // 8.dp gap between the 16.dp icon and the 10.sp text.
                Spacer(Modifier.width(8.dp))
                // At 10.sp in gray it reads as secondary text; a long line wraps within the row
                // beside the icon.
                Text(
                    "El retiro es instantáneo. Los APYs son estimados y pueden variar.",
                    fontSize = 10.sp,
                    color = Color.Gray,
                )
            }
        }
}
