package com.app.lutiwallet

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Botón que cierra el pedido de contraseña y limpia su estado
internal class ResetPassPromptDialog(
    private val pedirPassParaFraseDelegate: MutableState<Boolean>,
    private val passConfirmInputDelegate: MutableState<String>,
    private val errorPassConfirmDelegate: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Cancelling resets all three values, so the next prompt opens empty and without the error
        // message.
        TextButton(
            onClick = { ProviderLambda(pedirPassParaFraseDelegate, passConfirmInputDelegate, errorPassConfirmDelegate, 0)() }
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
        passConfirmInputDelegate.value = ""
        errorPassConfirmDelegate.value = false
        return Unit
    }
}
