/*
 * Draws the "Ej: Inversor SOL" example text, which is exposed as the aliasPlaceholder slot lambda.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabAliasPlaceholder {
    @Composable
    fun invoke() {
        // No color is passed, so the surrounding default content color applies.
        Text("Ej: Inversor SOL")
    }
}
