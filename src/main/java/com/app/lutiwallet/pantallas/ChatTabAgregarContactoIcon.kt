/*
 * Draws a yellow rounded person-add icon. ComposableSingletonsChatTab wraps it as
 * agregarContactoIcon, so one lambda instance is reused on every call.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatTabAgregarContactoIcon {
    @Composable
    fun invoke() {
        // The content description is null, so accessibility services do not announce this icon.
        Icon(
            Icons.Rounded.PersonAdd,
            null,
            tint = Color.Yellow,
        )
    }
}
