package com.app.lutiwallet

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import D0.t_2

// ── Frase Semilla ─────────────────────────────────────────────────────────
@Composable
fun SeedPhraseSection(
    fraseActiva: String,
    ojoFraseDelegate: MutableState<Boolean>,
    prefsSeguras: SharedPreferences,
    direccionActiva: String,
    pedirPassParaFraseDelegate: MutableState<Boolean>,
    passConfirmInputDelegate: MutableState<String>,
    errorPassConfirmDelegate: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = x0.b_2.l) {
        // An empty active phrase means there is nothing to back up, so only the update notice is
        // shown.
        if (fraseActiva.length > 0) {
            Text(
                text = "Antes de actualizar, asegurate de tener guardada tu frase semilla.",
                color = t_2.e,
                fontSize = c5.a_2.x(13),
                textAlign = TextAlign.Center
            )
            Box(modifier = Modifier.fillMaxWidth().background(t_2.b, RoundedCornerShape(12.dp)).padding(16.dp), contentAlignment = x0.b_2.e) {
                // The visible text is read from preferences for the active address, not taken from
                // fraseActiva; while hidden, a fixed mask is drawn and nothing is read.
                if (ojoFraseDelegate.value) {
                    // renderizado en clase top-level SeedPhraseText
                    SelectionContainer(content = SeedPhraseText(prefsSeguras, direccionActiva))
                }
                else Text(text = "•••• •••• •••• •••• •••• ••••", color = t_2.d, fontSize = c5.a_2.x(16))
            }
            // Oculta la frase, o pide la contraseña antes de mostrarla
            IconButton(
                onClick = {
                    if (ojoFraseDelegate.value) {
                        // Hiding needs no password.
                        ojoFraseDelegate.value = false
                    } else {
                        // Showing does not set the flag here; it opens the password prompt with an
                        // empty input and no error left from a previous attempt.
                        pedirPassParaFraseDelegate.value = true
                        passConfirmInputDelegate.value = ""
                        errorPassConfirmDelegate.value = false
                    }
                },
                content = EyeIcon(ojoFraseDelegate)
            )
            Text(text = "IMPORTANTE: Si alguien obtiene esta frase, tendrá acceso total a tus fondos.", color = t_2.f, fontSize = c5.a_2.x(10), textAlign = TextAlign.Center)
        } else {
            Text(
                text = "Hay una nueva versión disponible. Actualizá para continuar.",
                color = t_2.e,
                fontSize = c5.a_2.x(13),
                textAlign = TextAlign.Center
            )
        }
    }
}
