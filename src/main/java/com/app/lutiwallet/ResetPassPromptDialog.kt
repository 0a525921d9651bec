/*
 * Provides the "Cancelar" button of the password prompt, whose click runs ProviderLambda with the
 * three prompt states. WalletAppPassPromptActions.cancelPassPrompt closes the prompt and puts it
 * back in its initial state, so reopening it starts with an empty field and no error.
 */
package com.app.lutiwallet

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Botón que cierra el pedido de contraseña y limpia su estado
internal class ResetPassPromptDialog(
    private val pedirPassParaFrase: MutableState<Boolean>,
    private val passConfirmInput: MutableState<String>,
    private val errorPassConfirm: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = { ProviderLambda(pedirPassParaFrase, passConfirmInput, errorPassConfirm, 0)() }
        ) {
            Text("Cancelar")
        }
    }
}

object WalletAppPassPromptActions {
    @JvmStatic
    fun cancelPassPrompt(
        pedirPassParaFraseDelegate: MutableState<Boolean>,
        passConfirmInputDelegate: MutableState<String>,
        errorPassConfirmDelegate: MutableState<Boolean>
    ): Any {
        pedirPassParaFraseDelegate.value = false
        // Emptying the input here keeps a typed password from staying in state after the prompt is
        // dismissed.
        passConfirmInputDelegate.value = ""
        errorPassConfirmDelegate.value = false
        return Unit
    }
}
