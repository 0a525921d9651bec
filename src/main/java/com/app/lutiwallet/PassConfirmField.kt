package com.app.lutiwallet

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
import D0.t_2

// Campo para confirmar la contraseña antes de ver la frase semilla.
internal class PassConfirmField(
    private val passConfirmInputDelegate: MutableState<String>,
    private val errorPassConfirmDelegate: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = x0.b_2.k) {
            Text("Ingresá tu contraseña para ver la frase semilla.", color = t_2.d, fontSize = c5.a_2.x(13))
            OutlinedTextField(
                value = passConfirmInputDelegate.value,
                onValueChange = {
                    passConfirmInputDelegate.value = it
                    errorPassConfirmDelegate.value = false
                },
                label = { Text("Contraseña") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                isError = errorPassConfirmDelegate.value,
                supportingText = if (errorPassConfirmDelegate.value) { { Text("Contraseña incorrecta") } } else null,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
