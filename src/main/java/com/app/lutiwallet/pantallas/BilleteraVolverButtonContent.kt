/*
 * Draws a small gray back label inside a row, taking its text from a supplied map.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class BilleteraVolverButtonContent(
    private val textos: Map<String, String>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // If the map has no "volver" key, the text falls back to "Volver", so an empty map still
        // shows a label.
        Text(
            text = textos["volver"] ?: "Volver",
            color = Color.Gray,
            fontSize = 12.sp
        )
    }
}
