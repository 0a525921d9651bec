/*
 * Holds the password field label and a fingerprint icon as single shared Compose lambdas for a
 * login screen, so callers pass the same instances every time.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object LoginScreenComposableSingletons {
    @JvmField
    val contrasenaLabel: @Composable () -> Unit = {
        Text("Contraseña")
    }

    /**
     * The icon's 48 dp size and yellow tint are fixed here, not by the caller; the content
     * description lets accessibility services announce it.
     */
    @JvmField
    val biometriaIcon: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.Fingerprint,
            contentDescription = "Biometría",
            modifier = Modifier.size(48.dp), tint = Color.Yellow
        )
    }
}
