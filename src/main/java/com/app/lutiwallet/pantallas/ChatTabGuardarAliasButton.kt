/*
 * Saves a contact address and its alias to three stores: the SnapshotStateMap that the UI reads,
 * SharedPreferences under an alias_ key, and the Firebase contacts node. The button composable
 * hands the same eight states to ScreenFormAction. guardarContacto writes to all three stores and
 * then resets the dialog and input states. The local map is written first, so screens reading it
 * show the alias immediately. The Firebase write is not awaited.
 */
package com.app.lutiwallet.pantallas

import android.content.SharedPreferences
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.firebase.database.DatabaseReference

// Botón de confirmación del diálogo de alias: guarda el contacto con su alias
@Composable
internal fun ChatTabGuardarAliasButton(
    contactosMap: SnapshotStateMap<String, String>,
    sharedPrefs: SharedPreferences,
    dbContactos: DatabaseReference,
    contactoSeleccionado: MutableState<String>,
    destinoInput: MutableState<String>,
    aliasInput: MutableState<String>,
    mostrarDialogoAlias: MutableState<Boolean>,
    inputNuevoContacto: MutableState<String>
) {
    TextButton(onClick = { ScreenFormAction(contactosMap, sharedPrefs, dbContactos, contactoSeleccionado, destinoInput, aliasInput, mostrarDialogoAlias, inputNuevoContacto).invoke() }) { Text("Guardar") }
}

internal fun guardarContacto(
    contactosMap: SnapshotStateMap<String, String>,
    sharedPrefs: SharedPreferences,
    dbContactos: DatabaseReference,
    contactoSeleccionado: MutableState<String>,
    destinoInput: MutableState<String>,
    aliasInput: MutableState<String>,
    mostrarDialogoAlias: MutableState<Boolean>,
    inputNuevoContacto: MutableState<String>
) {
    // A selected contact (editing an alias) takes priority. With no selection, the address typed
    // as destination is saved as a new contact.
    val direccionFinal = contactoSeleccionado.value.takeIf { it.isNotEmpty() } ?: destinoInput.value
    // A blank alias falls back to the first 6 characters of the address, e.g. "0xAB12CD34" gives
    // "0xAB12".
    val finalAlias = aliasInput.value.takeIf { it.isNotBlank() } ?: direccionFinal.take(6)
    // An existing entry for the same address is overwritten, so saving twice keeps only the latest
    // alias.
    contactosMap[direccionFinal] = finalAlias
    // This uses the same "alias_<address>" key that deleting and rejecting remove.
    sharedPrefs.edit().putString("alias_$direccionFinal", finalAlias).apply()

    // Sincronizar el alias del contacto en Firebase
    dbContactos.child(direccionFinal).setValue(finalAlias)

    // The dialog is closed and the inputs are cleared only after the writes, which have already
    // read the values they need.
    mostrarDialogoAlias.value = false
    // The selection is cleared so that the next save without a selection takes destinoInput.
    contactoSeleccionado.value = ""
    aliasInput.value = ""
    // inputNuevoContacto is cleared as well, so the new-contact field starts empty the next time.
    inputNuevoContacto.value = ""
}
