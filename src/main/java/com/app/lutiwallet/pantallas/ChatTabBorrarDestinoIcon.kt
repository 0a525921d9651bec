/*
 * Draws a close icon tinted red at 70% opacity and gives it no content description.
 * ComposableSingletonsChatTab exposes it as borrarDestinoIcon.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ChatTabBorrarDestinoIcon {
    @Composable
    fun invoke() {
        Icon(
            Icons.Filled.Close,
            null,
            tint =
                Color.Red.copy(
                    alpha = 0.7f,
                ),
        )
    }
}
