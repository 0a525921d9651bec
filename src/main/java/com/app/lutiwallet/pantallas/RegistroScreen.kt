/*
 * Wallet onboarding. RegistroScreen switches between a create view and an import view with
 * modoImportar, and keeps the typed phrase and an error message in remembered state.
 * generateWallet draws a fresh phrase; importWallet normalises and validates the typed one. New
 * phrases are saved through guardarCuenta, which encrypts the phrase with LutiCryptoManager and
 * adds its derived address to the comma-separated list in the "prefs_seguras" preferences. The
 * account index then goes to the caller's callback. The small setters keep the field, its error
 * and the view switch in step.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import android.content.SharedPreferences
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.LutiCryptoManager
import com.app.lutiwallet.SolanaUtils

/**
 * Crear o importar una billetera. La frase se guarda cifrada bajo "frase_segura_<dirección>" y la
 * dirección entra a "lista_direcciones"; luego avisa el índice de la cuenta.
 */
@Composable
fun RegistroScreen(
    listaFrases: List<String>,
    onBilleteraCreada: (String, Int) -> Unit,
    onBilleteraImportada: (Int) -> Unit
) {
    val context = LocalContext.current
    // remember keeps the same preferences object across recompositions; MODE_PRIVATE limits the
    // file to this app.
    val prefs = remember { context.getSharedPreferences("prefs_seguras", Context.MODE_PRIVATE) }
    val modoImportar = remember { mutableStateOf(false) }
    val fraseInput = remember { mutableStateOf("") }
    // null means no error; a message turns the field red and is shown under it.
    val error = remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("LUTIWALLET", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
        Spacer(Modifier.height(24.dp))
        if (!modoImportar.value) {
            Button(
                onClick = { PreferencesAction(listaFrases, prefs, onBilleteraCreada)() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                content = ComposableSingletonsRegistroScreen.generarBilleteraLabel
            )
            TextButton(onClick = { ScreenActionInvoker(modoImportar, 27)() }, content = ComposableSingletonsRegistroScreen.importarConFraseLabel)
        } else {
            OutlinedTextField(
                value = fraseInput.value,
                onValueChange = { StringCallbackInvoker(fraseInput, error, 5)(it) },
                label = ComposableSingletonsRegistroScreen.palabrasSemillaLabel,
                isError = error.value != null,
                minLines = 3,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            )
            error.value?.let { Text(it, color = Color.Red, fontSize = 12.sp) }
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = { ScreenAction(listaFrases, prefs, onBilleteraImportada, fraseInput, error, 4)() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                content = ComposableSingletonsRegistroScreen.importarLabel
            )
            TextButton(onClick = { ScreenActionInvoker(modoImportar, 28)() }, content = ComposableSingletonsRegistroScreen.volverLabel)
        }
    }
}

/** Guarda la frase cifrada y su dirección en la lista de cuentas; devuelve el índice de la cuenta. */
private fun guardarCuenta(prefs: SharedPreferences, frase: String): Int {
    val direccion = SolanaUtils.direccionDesdeFrase(frase)
    // Blank parts are filtered out, so a missing or empty list gives an empty list, and "A,B"
    // gives [A, B].
    val direcciones = (prefs.getString("lista_direcciones", "") ?: "").split(",").filter { it.isNotBlank() }.toMutableList()
    // An address already listed is not added twice, so re-importing keeps its place.
    if (direccion !in direcciones) direcciones.add(direccion)
    // The phrase entry for the address is overwritten if it exists. commit writes synchronously,
    // so the list is saved before the index is returned.
    prefs.edit()
        .putString("frase_segura_$direccion", LutiCryptoManager.encrypt(frase))
        .putString("lista_direcciones", direcciones.joinToString(","))
        .commit()
    // With "A,B" stored and a new address C, the list becomes "A,B,C" and the result is 2;
    // re-saving B returns 1.
    return direcciones.indexOf(direccion)
}

/** GENERAR BILLETERA: frase nueva de 12 palabras. */
fun generateWallet(listaFrases: List<String>, prefs: SharedPreferences, onBilleteraCreada: (String, Int) -> Unit): Any {
    var frase = SolanaUtils.generarFrase()
    // A new phrase is drawn until it differs from every phrase already in listaFrases.
    while (frase in listaFrases) frase = SolanaUtils.generarFrase()
    onBilleteraCreada(frase, guardarCuenta(prefs, frase))
    return Unit
}

/** IMPORTAR: sólo una frase BIP39 válida de 12 palabras se guarda. */
fun importWallet(
    listaFrases: List<String>, prefs: SharedPreferences, onBilleteraImportada: (Int) -> Unit,
    fraseInput: MutableState<String>, error: MutableState<String?>
): Any {
    // The input is trimmed, lowercased, and its runs of whitespace are collapsed to single spaces,
    // so "  Abandon   ABILITY\n able " becomes "abandon ability able".
    val frase = fraseInput.value.trim().lowercase().split(Regex("\\s+")).joinToString(" ")
    if (!SolanaUtils.esFraseValida(frase)) {
        error.value = "Frase inválida: revisá las 12 palabras"
        return Unit
    }
    // A phrase already in listaFrases reuses its position there and writes nothing; only a new
    // phrase is saved.
    val idx = if (frase in listaFrases) listaFrases.indexOf(frase) else guardarCuenta(prefs, frase)
    // The field is cleared only on success; after a failed check the text stays so it can be
    // corrected.
    fraseInput.value = ""
    onBilleteraImportada(idx)
    return Unit
}

fun onRegistroFieldChanged(fraseInput: MutableState<String>, error: MutableState<String?>, texto: String): Any {
    fraseInput.value = texto
    // Any edit clears the error, so the red state goes away as soon as the user types.
    error.value = null
    return Unit
}

fun showImportForm(modoImportar: MutableState<Boolean>): Any {
    modoImportar.value = true
    return Unit
}

fun hideImportForm(modoImportar: MutableState<Boolean>): Any {
    modoImportar.value = false
    return Unit
}
