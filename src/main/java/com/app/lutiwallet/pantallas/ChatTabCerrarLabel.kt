/*
 * Draws the yellow "CERRAR" button text. It is called with the button content's RowScope through
 * the cerrarLabel entry of ComposableSingletonsChatTab.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabCerrarLabel {
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        // The label color matches the other TextButton labels, which also use Color.Yellow.
        Text(
            text = "CERRAR",
            color = Color.Yellow,
        )
    }
}
