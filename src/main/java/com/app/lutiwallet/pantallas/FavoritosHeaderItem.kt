/*
 * Renders the favourites section heading: an 8 dp gap, then small, bold, gray, letter-spaced text
 * looked up in textos under "favoritos".
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

/** Section header above the favourite tokens. */
internal class FavoritosHeaderItem(
    private val textos: Map<String, String>,
) {
    /**
     * Emits two sibling nodes with no wrapping layout, so the caller's layout stacks the gap and
     * the label.
     */
    @Composable
    operator fun invoke() {
        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // The elvis only covers a missing key, so untranslated maps still show the fixed label.
        Text(
            text = textos["favoritos"] ?: "FAVORITOS",
            fontSize = 10.sp,
            color = Color.Gray,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
    }
}
