/*
 * Renders the password prompt shown before the seed phrase is revealed: a gray hint above a masked
 * single-line field bound to passConfirmInput. The field's error styling and its "Contraseña
 * incorrecta" text follow errorPassConfirm. Each edit goes to ValueCallbackLambda together with
 * both states. WalletAppPassFieldActions.onPassConfirmChange stores the new text and clears the
 * error flag in the same step.
 */
package com.app.lutiwallet

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

// Campo para confirmar la contraseña antes de ver la frase semilla.
internal class PassConfirmField(
    private val passConfirmInput: MutableState<String>,
    private val errorPassConfirm: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Text("Ingresá tu contraseña para ver la frase semilla.", color = Color.Gray, fontSize = 13.sp)
            // The field shows whatever passConfirmInput.value holds, so it only changes when that
            // state is written. PasswordVisualTransformation masks the display only, and the state
            // keeps the plain text.
            OutlinedTextField(
                value = passConfirmInput.value,
                onValueChange = { ValueCallbackLambda(passConfirmInput, errorPassConfirm)(it) },
                label = { Text("Contraseña") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                isError = errorPassConfirm.value,
                supportingText = if (errorPassConfirm.value) { { Text("Contraseña incorrecta") } } else null,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

object WalletAppPassFieldActions {
    @JvmStatic
    fun onPassConfirmChange(passConfirmInputDelegate: MutableState<String>, errorPassConfirmDelegate: MutableState<Boolean>, it: String): Any {
        passConfirmInputDelegate.value = it
        // Clearing the flag on every keystroke removes the "Contraseña incorrecta" message as soon
        // as the user starts retyping.
        errorPassConfirmDelegate.value = false
        return Unit
    }
}
