/*
 * Renders a gray "Cerrar" text button whose only effect is setting the caller-owned
 * tokenParaRecibir state to null.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.app.lutiwallet.modelo.Token

@Composable
fun TokensScreenClearButton(tokenParaRecibir: MutableState<Token?>) {
    // The remembered lambda captures the MutableState holder rather than its value, so the write
    // still reaches the caller's state.
    val onCloseDialog = remember {
        {
            tokenParaRecibir.value = null
        }
    }
    TextButton(
        onClick = onCloseDialog,
        colors = ButtonDefaults.textButtonColors(Color.Gray)
    ) {
        Text("Cerrar")
    }
}
