/*
 * Draws the grey "CANCELAR" text for a TextButton. It holds no state, and the click belongs to the
 * button that encloses it.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Material3 TextButton content — RowScope

internal object StakingCancelarLabel {
    /**
     * Cancel label for a TextButton; the RowScope comes from that slot.
     */
    @Composable
    fun Content(buttonScope: RowScope) {
                Text("CANCELAR", color = Color.Gray)
    }
}
