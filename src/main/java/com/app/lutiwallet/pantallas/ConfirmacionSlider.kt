/*
 * Draws a confirmation slider that fires onConfirmar only when the thumb is released at 95% or
 * more of its range. The position lives in one remembered Float state. Every release resets it to
 * 0. A CANCELAR button, composed only while the thumb is off its start, also resets it.
 * onSliderChange writes a new position into such a state and returns Unit typed as Any.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Deslizar hasta el final confirma. Soltar antes vuelve el control al inicio, y CANCELAR también.
 */
@Composable
fun ConfirmacionSlider(onConfirmar: () -> Unit, habilitado: Boolean = true, texto: String = "DESLIZÁ PARA CONFIRMAR") {
    // Uses the slider's default 0..1 range. For example, a release at 0.97 calls onConfirmar and
    // snaps back, while a release at 0.9 only snaps back.
    val valor = remember { mutableStateOf(0f) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(texto, color = if (habilitado) Color.White else Color.Gray, fontSize = 12.sp)
        Slider(
            value = valor.value,
            onValueChange = { ScreenCallback(valor, 4)(it) },
            onValueChangeFinished = {
                if (valor.value >= 0.95f) onConfirmar()
                valor.value = 0f
            },
            enabled = habilitado,
            colors = SliderDefaults.colors(thumbColor = Color.Yellow, activeTrackColor = Color.Yellow),
            modifier = Modifier.fillMaxWidth()
        )
        if (valor.value > 0f) {
            TextButton(onClick = { valor.value = 0f }, content = ConfirmacionSliderComposableSingletons.cancelarLabel)
        }
    }
}

fun onSliderChange(valor: MutableState<Float>, nuevo: Float): Any {
    valor.value = nuevo
    return Unit
}
