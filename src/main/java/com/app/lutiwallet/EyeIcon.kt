/*
 * Draws the seed phrase toggle icon in yellow, showing the open eye while ojoFrase is true and the
 * crossed-out eye otherwise. Reading ojoFrase.value here makes the icon recompose whenever the
 * flag changes.
 */
package com.app.lutiwallet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Ícono del botón que muestra u oculta la frase semilla.
internal class EyeIcon(
    private val ojoFrase: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // No content description is set, so the icon gives accessibility services no label of its
        // own.
        Icon(
            imageVector = if (ojoFrase.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = null,
            tint = Color.Yellow
        )
    }
}
