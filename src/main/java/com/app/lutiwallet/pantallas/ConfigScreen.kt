/*
 * Draws the settings screen for the active account and keeps its dialog flags in remembered state.
 * The buttons only change those flags, through ScreenActionInvoker and the similar invoker
 * objects, each built with a numeric code. Three conditional AlertDialogs after the Column appear
 * whenever their flag is true. Viewing the seed phrase takes two steps: pedirPassFrase opens a
 * password prompt, verificarPassword checks the password, and only then is mostrarFrase set. The
 * language is read from and written to the "idioma" key of the "prefs_seguras" preferences. The
 * top-level functions and the *Actions objects hold the small state changes, and each returns Unit
 * typed as Any.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.app.lutiwallet.BuildConfig

/** Los idiomas de la app: código guardado en "idioma" y nombre que se muestra. */
val IDIOMAS = listOf("es" to "Español", "en" to "English")

/**
 * Configuración: cambiar la contraseña de acceso, ver la frase semilla (con la contraseña actual)
 * y elegir el idioma, que se guarda y se avisa a [onIdiomaCambiado].
 */
@Composable
fun ConfigScreen(
    direccionActiva: String,
    fraseActiva: String,
    textos: Map<String, String>,
    onCerrar: () -> Unit,
    onIdiomaCambiado: (String) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one SharedPreferences handle across recompositions, and MODE_PRIVATE limits
    // the file to this app.
    val prefs = remember { context.getSharedPreferences("prefs_seguras", Context.MODE_PRIVATE) }
    // These flags and fields live only while this screen is composed. After leaving and returning,
    // every dialog starts closed and every field starts empty.
    val mostrarCambioPass = remember { mutableStateOf(false) }
    val nuevaPass = remember { mutableStateOf("") }
    val pedirPassFrase = remember { mutableStateOf(false) }
    val passActual = remember { mutableStateOf("") }
    val errorPass = remember { mutableStateOf(false) }
    val mostrarFrase = remember { mutableStateOf(false) }
    val menuIdioma = remember { mutableStateOf(false) }
    // The value is read once, at first composition. An absent or null value falls back to "es",
    // the first entry of IDIOMAS.
    val idioma = remember { mutableStateOf(prefs.getString("idioma", "es") ?: "es") }

    // The dialogs are emitted after this Column in the same composable and show in their own
    // dialog windows above the screen.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { ScreenStateInvoker(onCerrar, mostrarFrase, 4)() }) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Volver", tint = Color.White)
            }
            // When the textos map has no "configuracion" key, the Spanish text is used instead.
            Text(textos["configuracion"] ?: "Configuración", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // For example, the address "ABCDEFGHIJ" is shown as "Cuenta: ABCDEFGH...".
        Text("Cuenta: ${direccionActiva.take(8)}...", color = Color.Gray, fontSize = 12.sp)

        OutlinedButton(onClick = { ScreenActionInvoker(mostrarCambioPass, 11)() }, modifier = Modifier.fillMaxWidth()) {
            Text("Cambiar contraseña de acceso", color = Color.White)
        }
        // This button opens only the password prompt. The phrase dialog needs mostrarFrase, which
        // is set only after the password is confirmed.
        OutlinedButton(onClick = { ScreenActionInvoker(pedirPassFrase, 11)() }, modifier = Modifier.fillMaxWidth()) {
            Text("Ver frase semilla", color = Color.White)
        }
        Box {
            OutlinedButton(onClick = { menuIdioma.value = true }, modifier = Modifier.fillMaxWidth()) {
                // Shows the language name for the stored code. An unknown code such as "fr" has no
                // IDIOMAS entry and is shown as the raw "fr".
                Text("Idioma: " + (IDIOMAS.find { it.first == idioma.value }?.second ?: idioma.value), color = Color.White)
            }
            DropdownMenu(expanded = menuIdioma.value, onDismissRequest = { ScreenActionInvoker(menuIdioma, 13)() }) {
                // Each IDIOMAS entry becomes one item. Choosing it passes the code to
                // ScreenDataInvoker and the menu flag to ScreenStateInvoker.
                IDIOMAS.forEach { (codigo, nombre) ->
                    DropdownMenuItem(
                        text = { Text(nombre) },
                        onClick = { ScreenStateInvoker({ ScreenDataInvoker(onIdiomaCambiado, codigo, prefs, idioma)() }, menuIdioma, 2)() }
                    )
                }
            }
        }
        TextButton(onClick = { ContextAction(context, 0)() }) {
            Text("Versión ${BuildConfig.VERSION_NAME}", color = Color.Gray, fontSize = 12.sp)
        }
    }

    // Cambiar la contraseña de acceso
    if (mostrarCambioPass.value) {
        // Dismissing the dialog and pressing Cancelar use the same invoker with code 12. The
        // confirm call passes its arguments in the order of ConfigOptionsActions.changePassword.
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(mostrarCambioPass, 12)() },
            title = ConfigScreenComposableSingletons.crearContrasenaTitle,
            text = {
                OutlinedTextField(
                    value = nuevaPass.value,
                    onValueChange = { ScreenCallback(nuevaPass, 3)(it) },
                    label = contrasenaFieldLabel,
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp)
                )
            },
            confirmButton = {
                Button(
                    onClick = { ScreenAction(nuevaPass.value, prefs, context, mostrarCambioPass, nuevaPass, 2)() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                    content = ConfigScreenComposableSingletons.cambiarContrasenaLabel
                )
            },
            dismissButton = {
                TextButton(onClick = { ScreenActionInvoker(mostrarCambioPass, 12)() }) { Text("Cancelar", color = Color.Gray) }
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    // La contraseña actual antes de mostrar la frase
    if (pedirPassFrase.value) {
        // This prompt has no title. Every keystroke clears errorPass, so the red state and the
        // "Contraseña incorrecta" text go away as soon as the user edits.
        AlertDialog(
            onDismissRequest = { TripleActionInvoker(pedirPassFrase, passActual, errorPass, 2)() },
            text = {
                OutlinedTextField(
                    value = passActual.value,
                    onValueChange = { passActual.value = it; errorPass.value = false },
                    label = contrasenaFieldLabel,
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    isError = errorPass.value,
                    supportingText = if (errorPass.value) { { Text("Contraseña incorrecta") } } else null,
                    shape = RoundedCornerShape(12.dp)
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    if (verificarPassword(prefs, passActual.value)) {
                        // The same invoker used by dismiss and Cancelar runs first, and then
                        // mostrarFrase opens the phrase dialog.
                        TripleActionInvoker(pedirPassFrase, passActual, errorPass, 2)()
                        mostrarFrase.value = true
                    } else {
                        // A wrong password keeps the prompt open and leaves the field in the error
                        // state until the next edit.
                        errorPass.value = true
                    }
                }) { Text("CONFIRMAR", color = Color.Yellow) }
            },
            dismissButton = {
                TextButton(onClick = { TripleActionInvoker(pedirPassFrase, passActual, errorPass, 2)() }) { Text("Cancelar", color = Color.Gray) }
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    // La frase semilla de la cuenta activa
    if (mostrarFrase.value) {
        // Dismissing and pressing the confirm button both pass mostrarFrase and pedirPassFrase,
        // which are the flags of both steps of the seed phrase path.
        AlertDialog(
            onDismissRequest = { ScreenPairInvoker(mostrarFrase, pedirPassFrase, 1)() },
            title = fraseSemillaDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    ConfigScreenComposableSingletons.palabrasSemillaText()
                    // SelectionContainer lets the user select and copy the phrase text.
                    SelectionContainer { Text(fraseActiva, color = Color.White, fontSize = 14.sp) }
                }
            },
            confirmButton = {
                Button(
                    onClick = { ScreenPairInvoker(mostrarFrase, pedirPassFrase, 1)() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                    content = entendidoButtonLabel
                )
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }
}

/** Cierra el pedido de contraseña y lo deja vacío y sin error. */
fun closePassPrompt(pedirPass: MutableState<Boolean>, passActual: MutableState<String>, errorPass: MutableState<Boolean>): Any {
    // Clearing passActual keeps the typed password from showing up again the next time the prompt
    // opens.
    pedirPass.value = false
    passActual.value = ""
    // errorPass is reset too. Without this, a reopened prompt would start in the error state.
    errorPass.value = false
    return Unit
}

/** Cierra lo abierto y ejecuta la acción (volver). */
fun closeConfigAndRun(accion: Function0<*>, abierto: MutableState<Boolean>): Any {
    // The flag is cleared before accion runs, so the open element is already closing when the
    // action executes.
    abierto.value = false
    accion.invoke()
    return Unit
}

/**
 * Runs the action before closing the menu, which is the reverse of the order in closeConfigAndRun.
 */
object ConfigLanguageItemActions {
    /** Ejecuta la acción y cierra el menú. */
    @JvmStatic
    fun runAndCloseMenu(accion: Function0<*>, abierto: MutableState<Boolean>): Any {
        accion.invoke()
        abierto.value = false
        return Unit
    }
}

object ConfigOptionsActions {
    @JvmStatic
    fun openConfigDialog(abierto: MutableState<Boolean>): Any { abierto.value = true; return Unit }

    @JvmStatic
    fun closeConfigDialog(abierto: MutableState<Boolean>): Any { abierto.value = false; return Unit }

    /**
     * The text is stored exactly as given, with no trimming, so spaces count as content.
     */
    @JvmStatic
    fun onConfigValueChange(valor: MutableState<String>, texto: String): Any { valor.value = texto; return Unit }

    /** Muestra la versión de la app. */
    @JvmStatic
    fun showVersion(context: Context): Any {
        // For example, version name "1.2" with version code 5 gives the toast "LutiWallet 1.2
        // (5)".
        Toast.makeText(context, "LutiWallet ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})", Toast.LENGTH_SHORT).show()
        return Unit
    }

    /** Guarda la nueva contraseña de acceso; una vacía no se acepta. */
    @JvmStatic
    fun changePassword(
        nuevaPass: String,
        prefs: SharedPreferences,
        context: Context,
        mostrarCambioPass: MutableState<Boolean>,
        nuevaPassInput: MutableState<String>
    ): Any {
        // Only an empty string is rejected, so a password made of spaces is accepted. When the
        // password is rejected, the dialog stays open and keeps its input.
        if (nuevaPass.isEmpty()) {
            Toast.makeText(context, "La contraseña no puede estar vacía", Toast.LENGTH_SHORT).show()
            return Unit
        }
        guardarPassword(prefs, nuevaPass)
        Toast.makeText(context, "Contraseña actualizada", Toast.LENGTH_SHORT).show()
        // Clearing the input means a reopened dialog starts empty.
        nuevaPassInput.value = ""
        mostrarCambioPass.value = false
        return Unit
    }
}

/**
 * Applies a chosen language code in a fixed order: first the screen state, then the preferences,
 * then the callback.
 */
object ConfigLanguageChoiceActions {
    /** Elige el idioma: queda en "idioma" y se avisa para rehacer los textos. */
    @JvmStatic
    fun selectIdioma(onIdiomaCambiado: Function1<String, *>, codigo: String, prefs: SharedPreferences, idioma: MutableState<String>): Any {
        idioma.value = codigo
        // apply writes to disk asynchronously. ConfigScreen reads "idioma" again only at first
        // composition, so in the meantime the idioma state shows the choice.
        prefs.edit().putString("idioma", codigo).apply()
        // The callback runs last, after the preferences already hold the new code in memory, so
        // reading "idioma" from it returns the new value.
        onIdiomaCambiado.invoke(codigo)
        return Unit
    }
}

/**
 * Clears both flags together, so neither the seed phrase dialog nor the password prompt stays
 * open.
 */
object ConfigSeedPhraseDialogActions {
    @JvmStatic
    fun closeConfigDialogs(primero: MutableState<Boolean>, segundo: MutableState<Boolean>): Any {
        primero.value = false
        segundo.value = false
        return Unit
    }
}

/**
 * Only closes the language menu, and the stored language stays as it was.
 */
object ConfigLanguageMenuActions {
    @JvmStatic
    fun closeLanguageMenu(abierto: MutableState<Boolean>): Any { abierto.value = false; return Unit }
}
