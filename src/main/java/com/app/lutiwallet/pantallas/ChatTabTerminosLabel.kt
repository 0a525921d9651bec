/*
 * Draws the yellow "Leer Términos y Condiciones" text as button content through terminosLabel. It
 * takes the RowScope only so the lambda types match.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabTerminosLabel {
    /**
     * The RowScope parameter is unused; it fits the button content slot shape.
     */
    @Composable
    fun invoke(
        rowScope: RowScope,
    ) {
        Text(
            text = "Leer Términos y Condiciones",
            color = Color.Yellow,
        )
    }
}
