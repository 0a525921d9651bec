/*
 * Gates the wallet behind the password set on first use, or behind a biometric prompt.
 * guardarPassword stores a random 16-byte salt and a PBKDF2 hash in prefs_seguras, and
 * verificarPassword recomputes the hash from the typed text and compares. LoginScreen offers both
 * ways in, shows the reason for a failure under the field, and runs a one-off action through
 * PairAction when it enters composition. The helper functions hold the button and fallback logic,
 * each returning Unit or a Boolean typed as Any.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.fragment.app.FragmentActivity
import com.app.lutiwallet.utils.authenticateWithBiometrics
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** La contraseña de acceso se guarda como PBKDF2 (sal aleatoria), nunca en claro. */
private fun hashPassword(pass: String, sal: ByteArray): ByteArray =
    SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        .generateSecret(PBEKeySpec(pass.toCharArray(), sal, 10_000, 256)).encoded

/**
 * Each save draws a fresh salt, so the same password saved twice gives different hashes. The old
 * salt and hash are replaced together in one edit.
 */
fun guardarPassword(prefs: SharedPreferences, pass: String) {
    val sal = ByteArray(16).also { SecureRandom().nextBytes(it) }
    prefs.edit()
        .putString("pass_sal", Base64.getEncoder().encodeToString(sal))
        .putString("pass_hash", Base64.getEncoder().encodeToString(hashPassword(pass, sal)))
        .apply()
}

fun verificarPassword(prefs: SharedPreferences, pass: String): Boolean {
    // With no stored hash every attempt fails, including the right password.
    val hash = prefs.getString("pass_hash", null) ?: return false
    val sal = Base64.getDecoder().decode(prefs.getString("pass_sal", "") ?: "")
    // Empty input is rejected before any hashing. MessageDigest.isEqual compares both 32-byte
    // arrays in full, taking the same time wherever they first differ.
    return pass.isNotEmpty() && MessageDigest.isEqual(Base64.getDecoder().decode(hash), hashPassword(pass, sal))
}

@Composable
fun LoginScreen(onLoginExitoso: () -> Unit, titulo: String, subtitulo: String) {
    val context = LocalContext.current
    // Same preferences file that CrearPasswordScreen writes.
    val prefs = remember { context.getSharedPreferences("prefs_seguras", Context.MODE_PRIVATE) }
    val pass = remember { mutableStateOf("") }
    // null means no message; the field is drawn in its error style whenever this holds text.
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { PairAction(1, prefs, onLoginExitoso)() }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(titulo, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
        Text(subtitulo, color = Color.Gray, fontSize = 13.sp)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = pass.value,
            onValueChange = { PasswordInputCallback(true, pass)(it) },
            label = LoginScreenComposableSingletons.contrasenaLabel,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            isError = error.value != null,
            shape = RoundedCornerShape(12.dp),
            modifier = Modifier.fillMaxWidth()
        )
        error.value?.let { Text(it, color = Color.Red, fontSize = 12.sp) }
        Spacer(Modifier.height(16.dp))
        // The action's result is cast to Boolean. Success clears the message; a failure with an
        // empty field asks for the password, and any other failure reports a wrong password.
        Button(
            onClick = {
                val ok = PreferencesAction(prefs, onLoginExitoso, pass)() as Boolean
                error.value = if (ok) null else if (pass.value.isEmpty()) "Ingresá tu contraseña" else "Contraseña incorrecta"
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow)
        ) {
            Text("INGRESAR", color = Color.Black, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(16.dp))
        // La huella pasa por el aviso biométrico del sistema; si no hay, queda la contraseña.
        IconButton(
            onClick = { ScreenAction(context as FragmentActivity, prefs, onLoginExitoso, error, context)() },
            modifier = Modifier.height(64.dp),
            content = LoginScreenComposableSingletons.biometriaIcon
        )
    }
}

/**
 * With habilitado false the keystroke is dropped and the field keeps its old text.
 */
fun onPasswordInput(habilitado: Boolean, texto: String, pass: MutableState<String>): Any {
    if (habilitado) pass.value = texto
    return Unit
}

/** Botón INGRESAR: abre la billetera si la contraseña es la guardada; devuelve si entró. */
fun loginWithPassword(prefs: SharedPreferences, onLoginExitoso: () -> Unit, pass: MutableState<String>): Any {
    // On success the typed password is wiped from state before leaving the screen. On failure it
    // stays in the field.
    val ok = verificarPassword(prefs, pass.value)
    if (ok) {
        pass.value = ""
        onLoginExitoso()
    }
    return ok
}

/** Botón de huella: con una contraseña creada, pide la biometría; el fallo queda en [error]. */
fun loginWithBiometrics(
    activity: FragmentActivity, prefs: SharedPreferences, onLoginExitoso: () -> Unit,
    error: MutableState<String?>, context: Context
): Any {
    // Only the presence of a hash is checked, because the biometric path never reads the password
    // itself.
    if (!prefs.contains("pass_hash")) { ContextAction(context, 3)(); return Unit }
    // Success calls onLoginExitoso directly, without verificarPassword. An error sets the message
    // under the field and then shows a toast through ContextAction.
    authenticateWithBiometrics(
        activity,
        onSuccess = onLoginExitoso,
        onError = {
            error.value = "Biometría no disponible, ingresá tu contraseña"
            ContextAction(context, 1)()
        }
    )
    return Unit
}

/** Sin contraseña creada no hay con qué validar la huella. */
fun showCreatePasswordFirst(context: Context): Any {
    Toast.makeText(context, "Primero creá tu contraseña", Toast.LENGTH_SHORT).show()
    return Unit
}

/**
 * showPasswordHint is a short toast pointing the user back to the password field.
 */
object LoginFallbackActions {
    @JvmStatic
    fun showPasswordHint(context: Context): Any {
        Toast.makeText(context, "Usá tu contraseña para ingresar", Toast.LENGTH_SHORT).show()
        return Unit
    }

    /** Entra sin pedir nada sólo si no hay contraseña guardada con la que validar. */
    @JvmStatic
    fun enterIfNoPassword(prefs: SharedPreferences, onLoginExitoso: () -> Unit): Any {
        if (!prefs.contains("pass_hash")) onLoginExitoso()
        return Unit
    }
}
