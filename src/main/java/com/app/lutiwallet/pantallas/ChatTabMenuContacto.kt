/*
 * Shows the action menu for the selected contact and holds the three handlers behind its buttons.
 * The menu reads the address from contactoSeleccionado and passes the shared states to
 * ScreenAction and to two ScreenEditAction calls. The argument order of those two calls matches
 * eliminarContacto and rechazarContacto respectively. editarAliasContacto hands off to the alias
 * dialog and keeps the selection, so a later save targets this address. eliminarContacto and
 * rechazarContacto both drop the contact from the map, the preferences and Firebase, then close
 * the menu. Rejecting also leaves a rechazado_ flag behind.
 */
package com.app.lutiwallet.pantallas

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.database.DatabaseReference

// Contenido del menú de un contacto: su dirección y las acciones disponibles sobre él
@Composable
internal fun ChatTabMenuContacto(
    contactosMap: SnapshotStateMap<String, String>,
    contactoSeleccionado: MutableState<String>,
    aliasInput: MutableState<String>,
    mostrarDialogoAlias: MutableState<Boolean>,
    mostrarMenuContacto: MutableState<Boolean>,
    sharedPrefs: SharedPreferences,
    dbContactos: DatabaseReference,
    destinoInput: MutableState<String>
) {
    // Reading .value here subscribes this composable to the selection, so the menu recomposes when
    // a different contact is chosen.
    val contacto = contactoSeleccionado.value
    // The column takes the full width so the fillMaxWidth buttons inside it stretch to the menu's
    // width.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the first 8 characters are shown. A shorter address appears whole, still followed
        // by "...".
        Text(text = "Dirección: ${contacto.take(8)}...", color = Color.LightGray, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(16.dp))

        // Editar Alias Local
        Button(
            onClick = { ScreenAction(contactosMap, contactoSeleccionado, aliasInput, mostrarDialogoAlias, mostrarMenuContacto).invoke() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow.copy(alpha = 0.1f))
        ) {
            Text(text = "Editar alias")
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Eliminación simple (se borra el contacto y su alias, sin marcarlo como rechazado)
        Button(
            onClick = { ScreenEditAction(contactosMap, sharedPrefs, dbContactos, contactoSeleccionado, destinoInput, mostrarMenuContacto).invoke() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White.copy(alpha = 0.05f))
        ) {
            Text(text = "Eliminar contacto")
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Eliminación en cascada (Con marcador de rechazo para que no regrese por Firebase)
        Button(
            onClick = { ScreenEditAction(sharedPrefs, contactosMap, dbContactos, contactoSeleccionado, destinoInput, mostrarMenuContacto).invoke() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Red.copy(alpha = 0.2f))
        ) {
            Text(text = "Rechazar contacto")
        }
    }
}

/**
 * Every step is keyed on contactoSeleccionado.value, so the selection must already hold the
 * address shown in the menu when this runs.
 */
internal fun rechazarContacto(
    sharedPrefs: SharedPreferences,
    contactosMap: SnapshotStateMap<String, String>,
    dbContactos: DatabaseReference,
    contactoSeleccionado: MutableState<String>,
    destinoInput: MutableState<String>,
    mostrarMenuContacto: MutableState<Boolean>
) {
    // This flag is the only step that sets rejecting apart from deleting. It is written before the
    // removals, and it stays in the preferences after the alias key is gone.
    sharedPrefs.edit().putBoolean("rechazado_${contactoSeleccionado.value}", true).apply()
    // Removing from the SnapshotStateMap updates every composable that reads it. If the key is
    // absent, nothing happens and the later steps still run.
    contactosMap.remove(contactoSeleccionado.value)
    // This is a second, separate preferences edit with its own asynchronous apply, so the flag and
    // the alias removal are committed independently.
    sharedPrefs.edit().remove("alias_${contactoSeleccionado.value}").apply()
    // The remote delete is not awaited and its result is not checked. The local map and
    // preferences are already updated whether or not it succeeds.
    dbContactos.child(contactoSeleccionado.value).removeValue()
    // The destination field is cleared only when it holds the address being removed. Any other
    // address the user typed is kept.
    if (destinoInput.value == contactoSeleccionado.value) destinoInput.value = ""
    // contactoSeleccionado is left as is. Only the menu is closed.
    mostrarMenuContacto.value = false
}

/**
 * Each step runs whether or not the earlier ones found anything. For an address missing from the
 * map or preferences, those removals do nothing and the rest continue.
 */
internal fun eliminarContacto(
    contactosMap: SnapshotStateMap<String, String>,
    sharedPrefs: SharedPreferences,
    dbContactos: DatabaseReference,
    contactoSeleccionado: MutableState<String>,
    destinoInput: MutableState<String>,
    mostrarMenuContacto: MutableState<Boolean>
) {
    // This is the same sequence as rejecting, minus the rechazado_ flag.
    contactosMap.remove(contactoSeleccionado.value)
    sharedPrefs.edit().remove("alias_${contactoSeleccionado.value}").apply()
    // As in rechazarContacto, the Task that removeValue returns is not observed.
    dbContactos.child(contactoSeleccionado.value).removeValue()
    // For example, with destinoInput "ABC123" and selection "ABC123" the field is emptied. With
    // destinoInput "XYZ789" it stays unchanged.
    if (destinoInput.value == contactoSeleccionado.value) destinoInput.value = ""
    mostrarMenuContacto.value = false
}

/**
 * Switches from the contact menu to the alias dialog. It writes nothing to the map, the
 * preferences or Firebase itself.
 */
internal fun editarAliasContacto(
    contactosMap: SnapshotStateMap<String, String>,
    contactoSeleccionado: MutableState<String>,
    aliasInput: MutableState<String>,
    mostrarDialogoAlias: MutableState<Boolean>,
    mostrarMenuContacto: MutableState<Boolean>
) {
    // The field is prefilled with the current alias. An address missing from the map starts with
    // an empty field.
    aliasInput.value = contactosMap[contactoSeleccionado.value] ?: ""
    // For example, a contact stored with alias "Inversor" opens the dialog with "Inversor" already
    // typed into the field.
    mostrarDialogoAlias.value = true
    // contactoSeleccionado is kept so that saving from the alias dialog updates this address
    // rather than destinoInput.
    mostrarMenuContacto.value = false
}
