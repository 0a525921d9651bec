/*
 * First-run screen where the user sets the access password. The typed text is held in one
 * remembered String state and masked on screen, and the button stays disabled while that text is
 * empty. On click, guardarPassword stores a salted hash in the private prefs_seguras preferences,
 * which LoginScreen also reads, and only then is onPasswordCreada called.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Primer uso: se crea la contraseña que luego abre la app. */
@Composable
fun CrearPasswordScreen(onPasswordCreada: () -> Unit) {
    val context = LocalContext.current
    // Same file name and mode as LoginScreen, so the hash written here is the one
    // verificarPassword checks later. remember keeps one SharedPreferences reference across
    // recompositions.
    val prefs = remember { context.getSharedPreferences("prefs_seguras", Context.MODE_PRIVATE) }
    val pass = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("LUTIWALLET", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
        Text("Creá tu contraseña de acceso", color = Color.Gray, fontSize = 13.sp)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = pass.value,
            onValueChange = { ScreenCallback(pass, 7)(it) },
            label = CrearPasswordScreenComposableSingletons.nuevaContrasenaLabel,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
        // Only emptiness is checked, so any non-empty text is accepted. guardarPassword uses
        // apply, which updates the in-memory preferences at once, so reads right after
        // onPasswordCreada see the new hash even before it reaches disk.
        Button(
            onClick = {
                guardarPassword(prefs, pass.value)
                onPasswordCreada()
            },
            enabled = pass.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
            content = CrearPasswordScreenComposableSingletons.continuarLabel
        )
    }
}

/**
 * Stores every keystroke unfiltered and returns Unit typed as Any.
 */
fun onPasswordChange(pass: MutableState<String>, texto: String): Any {
    pass.value = texto
    return Unit
}
