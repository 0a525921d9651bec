/*
 * Draws the yellow rounded settings icon with the "Ajustes" description. It is reached through the
 * ajustesIcon entry of ComposableSingletonsChatTab, which is a reusable icon slot lambda.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatTabAjustesIcon {
    @Composable
    fun invoke() {
        // Described as "Ajustes" so accessibility services announce it, unlike the icons with a
        // null description.
        Icon(
            Icons.Rounded.Settings,
            "Ajustes",
            tint = Color.Yellow,
        )
    }
}
