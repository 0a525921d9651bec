/*
 * Shows either the seed phrase panel or a plain update notice, depending only on whether
 * fraseActiva is non-empty. The panel hides the phrase behind bullets until ojoFrase is true. It
 * then reads the phrase from prefsSeguras for direccionActiva through SeedPhraseText, rather than
 * using fraseActiva itself. The eye button hides the phrase directly but never reveals it. Instead
 * it opens the password prompt by setting pedirPassParaFrase and resetting the prompt's input and
 * error state.
 */
package com.app.lutiwallet

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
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

// ── Frase Semilla ─────────────────────────────────────────────────────────
@Composable
fun SeedPhraseSection(
    fraseActiva: String,
    ojoFrase: MutableState<Boolean>,
    prefsSeguras: SharedPreferences,
    direccionActiva: String,
    pedirPassParaFrase: MutableState<Boolean>,
    passConfirmInput: MutableState<String>,
    errorPassConfirm: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the length is checked, so any non-empty value selects the panel, even one that
        // differs from the stored phrase.
        if (fraseActiva.length > 0) {
            Text(
                text = "Antes de actualizar, asegurate de tener guardada tu frase semilla.",
                color = Color.White,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Box(modifier = Modifier.fillMaxWidth().background(Color.Black, RoundedCornerShape(12.dp)).padding(16.dp), contentAlignment = Alignment.Center) {
                if (ojoFrase.value) {
                    // SelectionContainer lets the user select and copy the revealed phrase.
                    SelectionContainer { SeedPhraseText(prefsSeguras, direccionActiva)() }
                }
                else Text(text = "•••• •••• •••• •••• •••• ••••", color = Color.Gray, fontSize = 16.sp)
            }
            // Oculta la frase, o pide la contraseña antes de mostrarla
            IconButton(
                onClick = {
                    if (ojoFrase.value) {
                        // Hiding needs no password, so one tap masks the phrase again.
                        ojoFrase.value = false
                    } else {
                        pedirPassParaFrase.value = true
                        // Resetting the input and error before opening means the prompt does not
                        // start with a previous attempt or a stale error.
                        passConfirmInput.value = ""
                        errorPassConfirm.value = false
                    }
                },
                content = { EyeIcon(ojoFrase)() }
            )
            Text(text = "IMPORTANTE: Si alguien obtiene esta frase, tendrá acceso total a tus fondos.", color = Color.Red, fontSize = 10.sp, textAlign = TextAlign.Center)
        } else {
            // Without a phrase there is nothing to back up, so only the update request is shown.
            Text(
                text = "Hay una nueva versión disponible. Actualizá para continuar.",
                color = Color.White,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
