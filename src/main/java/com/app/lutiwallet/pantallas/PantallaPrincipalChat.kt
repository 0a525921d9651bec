/*
 * Chat screen pieces: a terms dialog, a loading spinner, a contact menu dialog and the
 * blocked-users list, followed by objects whose @JvmStatic methods are called from Java function
 * classes, as PairAction calls ChatUnreadActions.markContactRead. Each of those methods returns
 * Unit as Any, so a Java invoke can return the call's result directly. Screen state is shared
 * through MutableState, SnapshotStateList and SnapshotStateMap owned by the caller, and writing
 * them recomposes whatever reads them. Persistent data goes to SharedPreferences and a Firebase
 * Realtime Database reference: aliases, processed message keys, blocked entries, messages pushed
 * under a room path, and push tokens under "tokens".
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference

/** Términos del chat: ACEPTAR los guarda, CANCELAR vuelve a la billetera. */
@Composable
internal fun TerminosChat(
    context: Context,
    sharedPrefs: SharedPreferences,
    terminosAceptados: MutableState<Boolean>,
    onVolver: () -> Unit
) {
    // Dismissing with back or a tap outside runs SupplierAction(3), not onVolver, so it takes a
    // different path from the CANCELAR button.
    AlertDialog(
        onDismissRequest = { SupplierAction(3).invoke() },
        title = { Text("Términos y Condiciones", color = Color.White) },
        text = {
            Text(
                "LutiChat envía mensajes cifrados entre direcciones de Solana. No compartas tu frase " +
                    "semilla ni datos privados. Para usar el chat tenés que aceptar los términos.",
                color = Color.LightGray
            )
        },
        confirmButton = {
            Button(
                onClick = { PreferencesInvoker(sharedPrefs, terminosAceptados, 1).invoke() },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
                content = ComposableSingletonsChatTab.aceptarContinuarLabel
            )
        },
        dismissButton = {
            Row(verticalAlignment = Alignment.CenterVertically) { // el enlace se parte en dos líneas y CANCELAR queda entero
                TextButton(onClick = { ContextAction(context, 2).invoke() }, modifier = Modifier.weight(1f, fill = false),
                    content = ComposableSingletonsChatTab.terminosLabel)
                TextButton(onClick = onVolver, content = ComposableSingletonsChatTab.cancelarLabel)
            }
        },
        containerColor = Color(0xFF1A1A1A)
    )
}

/** Mientras Firebase Auth no está listo. */
@Composable
internal fun CargandoChat() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.Yellow)
    }
}

/**
 * The dialog has only a Cerrar button, and both that button and a dismiss request call
 * hideContactMenu, so either way of closing leaves mostrarMenuContacto in the same state.
 */
@Composable
fun ContactMenuDialog(
    mostrarMenuContacto: MutableState<Boolean>
) {
    AlertDialog(
        onDismissRequest = {
            hideContactMenu(mostrarMenuContacto)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    hideContactMenu(mostrarMenuContacto)
                }
            ) {
                Text("Cerrar")
            }
        }
    )
}
/**
 * Adds rows to a LazyListScope rather than drawing UI itself, so it is plain code called from
 * inside a LazyColumn builder. Only the keys of bloqueados are read; they are the preference keys
 * of the blocked entries.
 */
fun buildBlockedList(
    bloqueados: Map<String, Any>,
    sharedPrefs: SharedPreferences,
    onDismiss: () -> Unit,
    lazyListScope: androidx.compose.foundation.lazy.LazyListScope
) {
    // An empty map yields one placeholder row instead of an empty list.
    if (bloqueados.isEmpty()) {
        lazyListScope.item {
            Text("No hay usuarios bloqueados")
        }
    } else {
        // Keys are copied to a list so items can look them up by index.
        val userIds = bloqueados.keys.toList()

        lazyListScope.items(userIds.size) { index ->
            val rawUserId = userIds[index]
            // The "rechazado_" prefix is dropped only for display. Unblocking below removes the
            // raw key, which is the preference key.
            val userId = rawUserId.removePrefix("rechazado_")

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The id is cut to 12 characters and "..." is always appended, so
                // "rechazado_ABCDEFGHIJKLMNOP" shows as "ABCDEFGHIJKL...", and a short id still
                // gets the dots.
                Text(
                    text = userId.take(12) + "...",
                    modifier = Modifier.weight(1f),
                    color = Color.White
                )

                // apply updates the in-memory preferences at once and writes to disk in the
                // background. bloqueados itself is not changed here, so onDismiss is the caller's
                // signal to close or rebuild the list.
                TextButton(
                    onClick = {
                        sharedPrefs.edit().remove(rawUserId).apply()
                        onDismiss()
                    }
                ) {
                    Text("Desbloquear")
                }
            }
        }
    }
}
/**
 * The list body is built by ScreenCallbackInvoker with kind 1, which receives this LazyListScope
 * as its argument.
 */
@Composable
fun DialogoUsuariosBloqueados(
    bloqueados: Map<String, Any>,
    sharedPrefs: SharedPreferences,
    onDismiss: () -> Unit
) {
    // Height is capped at 300dp; longer lists scroll inside it.
    LazyColumn(
        modifier = Modifier.heightIn(max = 300.dp)
    ) {
        ScreenCallbackInvoker(
            bloqueados,
            sharedPrefs,
            onDismiss,
            1
        ).invoke(this)
    }
}

// Destinos de las clases Java que despachan varias acciones (ScreenAction, ScreenEditAction, ...)

object ChatContactsSnapshotActions {
    @JvmStatic
    fun accept(callback: SnapshotCallback, snapshot: Any?): Any? = callback.invoke(snapshot)

    @JvmStatic
    fun storeContactAliases(contactosMap: SnapshotStateMap<String, String>, sharedPrefs: SharedPreferences, snapshot: DataSnapshot): Any {
        // The package function is named in full because an unqualified call with this signature
        // would resolve to this member itself and recurse.
        com.app.lutiwallet.pantallas.storeContactAliases(contactosMap, sharedPrefs, snapshot)
        return Unit
    }
}

/**
 * Static entry points for the push-token flow: storing a user's token, handing a fetched token to
 * a ScreenCallback, and logging the fetch and save failures through separate helpers.
 */
object ChatPushTokenActions {
    @JvmStatic
    fun saveToken(userId: String, token: String): Any { guardarTokenFcm(userId, token); return Unit }

    @JvmStatic
    fun notifyCallback(callback: ScreenCallback, token: Any?): Any? = callback.invoke(token)

    @JvmStatic
    fun logTokenError(e: Exception): Any { logErrorObtenerToken(e); return Unit }

    @JvmStatic
    fun logSaveError(e: Exception): Any { logErrorGuardarToken(e); return Unit }
}

object ChatBlockedDialogActions {
    @JvmStatic
    fun closeBlockedDialog(mostrar: MutableState<Boolean>): Any { mostrar.value = false; return Unit }
}

object ChatConversationActions {
    /** Abre el chat con [contacto], salvo que ya sea el abierto. */
    @JvmStatic
    fun updateDestinoInput(abierto: Boolean, contacto: String, destinoInput: MutableState<String>): Any {
        // When the contact's chat is already open, destinoInput is left untouched, so tapping it
        // again changes nothing.
        if (!abierto) destinoInput.value = contacto
        return Unit
    }

    @JvmStatic
    fun updateNuevoContacto(inputNuevoContacto: MutableState<String>, texto: String): Any { inputNuevoContacto.value = texto; return Unit }

    @JvmStatic
    fun updateMensajeInput(mensajeInput: MutableState<String>, texto: String): Any { mensajeInput.value = texto; return Unit }

    /**
     * Guarda el mensaje en la sala (cifrado, salvo en una sala GLOBAL_), vacía el campo y busca el
     * token FCM del receptor para avisarle.
     */
    @JvmStatic
    fun sendMessage(direccionPropia: String, db: DatabaseReference, destinoInput: MutableState<String>, mensajeInput: MutableState<String>): Any {
        // Both values are trimmed, so "  hola " is sent as "hola"; if either is blank, nothing is
        // written and the typed text stays in the field.
        val destino = destinoInput.value.trim()
        val texto = mensajeInput.value.trim()
        if (destino.isEmpty() || texto.isEmpty()) return Unit
        val global = destino.startsWith("GLOBAL_")
        // Only destinations starting with GLOBAL_ keep the text as typed; every other destination
        // stores the output of cifrar keyed by the sender and receiver addresses.
        val guardado = if (global) texto else cifrar(texto, direccionPropia, destino)
        // push creates a new child with a generated key, so each message is its own entry under
        // the room; the timestamp comes from the device clock.
        db.child(rutaSala(direccionPropia, destino)).push()
            .setValue(Mensaje(direccionPropia, destino, guardado, System.currentTimeMillis()))
        // The field is cleared as soon as the write is started; setValue completes asynchronously.
        mensajeInput.value = ""
        // The token lookup runs only for direct chats, and the callback it triggers is given the
        // plain trimmed texto, not the stored value.
        if (!global) {
            db.child("tokens").child(destino).get()
                .addOnSuccessListener(SuccessCallback(2, ScreenCallbackInvoker(direccionPropia, destino, texto, 3)))
        }
        return Unit
    }

    /** Los mensajes de la conversación abierta, o el aviso de que aún no hay. */
    @JvmStatic
    fun buildMessageList(todosLosMensajes: SnapshotStateList<Mensaje>, destinoInput: MutableState<String>, direccionPropia: String, scope: LazyListScope): Any {
        val destino = destinoInput.value
        // A message is kept when either end is the open destination; with destino "B", messages A
        // to B and B to A are shown and A to C is not.
        val mensajes = todosLosMensajes.filter { it.emisor == destino || it.receptor == destino }
        if (mensajes.isEmpty()) {
            // With no matching messages, a single placeholder item is shown instead of bubbles.
            scope.item(content = ComposableSingletonsChatTab.sinMensajesItem)
        } else {
            scope.items(mensajes.size) { index -> ChatTabBubblesItemContent(mensajes, direccionPropia).invoke(this, index) }
        }
        return Unit
    }

    @JvmStatic
    fun buildContactsRow(
        contactosMap: SnapshotStateMap<String, String>,
        mensajesSinLeer: SnapshotStateList<String>,
        destinoInput: MutableState<String>,
        contactoSeleccionado: MutableState<String>,
        mostrarMenuContacto: MutableState<Boolean>,
        scope: LazyListScope
    ): Any {
        // Keys are copied to a list once so each row can fetch its contact by index during this
        // pass.
        val contactos = contactosMap.keys.toList()
        scope.items(contactos.size) { index ->
            ChatTabItemsRowContent(contactos, mensajesSinLeer, destinoInput, contactoSeleccionado, mostrarMenuContacto, contactosMap)
                .invoke(this, index)
        }
        return Unit
    }
}

object ChatUnreadActions {
    /** Anota un mensaje ya visto, también en las preferencias, para no volver a marcarlo. */
    @JvmStatic
    fun markMessageProcessed(procesados: SnapshotStateList<String>, clave: String, sharedPrefs: SharedPreferences): Any {
        // The whole list is saved as a new set each time, so a key added twice is stored only
        // once.
        procesados.add(clave)
        sharedPrefs.edit().putStringSet("chat_procesados", procesados.toSet()).apply()
        return Unit
    }

    /** Un mensaje de [emisor]: si no es contacto pasa a serlo (con su alias o sus 6 primeros caracteres), y queda sin leer. */
    @JvmStatic
    fun markSenderUnread(
        mensajesSinLeer: SnapshotStateList<String>,
        emisor: String,
        contactosMap: SnapshotStateMap<String, String>,
        sharedPrefs: SharedPreferences,
        dbContactos: DatabaseReference
    ): Any {
        if (!contactosMap.containsKey(emisor)) {
            // An alias already in preferences is reused; otherwise the address's first 6
            // characters are used, so "9xQeWvABCD" becomes "9xQeWv".
            val alias = sharedPrefs.getString("alias_$emisor", null) ?: emisor.take(6)
            contactosMap[emisor] = alias
            // The alias is written back to preferences and to dbContactos under the sender's
            // address, even when it was just read from preferences.
            sharedPrefs.edit().putString("alias_$emisor", alias).apply()
            dbContactos.child(emisor).setValue(alias)
        }
        // A sender appears at most once in mensajesSinLeer, which lets the single remove in
        // markContactRead clear it.
        if (emisor !in mensajesSinLeer) mensajesSinLeer.add(emisor)
        return Unit
    }

    @JvmStatic
    fun markContactRead(mensajesSinLeer: SnapshotStateList<String>, contacto: String): Any {
        // Removes the first match only; a contact that is not in the list leaves it unchanged.
        mensajesSinLeer.remove(contacto)
        return Unit
    }
}

object ChatAliasDialogActions {
    /** Cierra el diálogo de alias y limpia lo que tenía. */
    @JvmStatic
    fun closeAliasDialog(
        mostrarDialogoAlias: MutableState<Boolean>,
        contactoSeleccionado: MutableState<String>,
        aliasInput: MutableState<String>,
        inputNuevoContacto: MutableState<String>
    ): Any {
        // All four values are reset, the new-contact field included, so the next opening starts
        // empty.
        mostrarDialogoAlias.value = false
        contactoSeleccionado.value = ""
        aliasInput.value = ""
        inputNuevoContacto.value = ""
        return Unit
    }
}

object ChatContactMenuCloseActions {
    @JvmStatic
    fun hideContactMenu(mostrarMenuContacto: MutableState<Boolean>): Any {
        // Named in full so the call reaches the package function rather than recursing into this
        // member of the same name.
        com.app.lutiwallet.pantallas.hideContactMenu(mostrarMenuContacto)
        return Unit
    }
}

object ChatContactMenuActions {
    @JvmStatic
    fun editAlias(
        contactosMap: SnapshotStateMap<String, String>,
        contactoSeleccionado: MutableState<String>,
        aliasInput: MutableState<String>,
        mostrarDialogoAlias: MutableState<Boolean>,
        mostrarMenuContacto: MutableState<Boolean>
    ): Any {
        editarAliasContacto(contactosMap, contactoSeleccionado, aliasInput, mostrarDialogoAlias, mostrarMenuContacto)
        return Unit
    }

    @JvmStatic
    fun deleteContact(
        sharedPrefs: SharedPreferences,
        contactosMap: SnapshotStateMap<String, String>,
        dbContactos: DatabaseReference,
        contactoSeleccionado: MutableState<String>,
        destinoInput: MutableState<String>,
        mostrarMenuContacto: MutableState<Boolean>
    ): Any {
        // Arguments are reordered here: eliminarContacto takes the map before sharedPrefs, while
        // this method takes sharedPrefs first.
        eliminarContacto(contactosMap, sharedPrefs, dbContactos, contactoSeleccionado, destinoInput, mostrarMenuContacto)
        return Unit
    }

    @JvmStatic
    fun rejectContact(
        sharedPrefs: SharedPreferences,
        contactosMap: SnapshotStateMap<String, String>,
        dbContactos: DatabaseReference,
        contactoSeleccionado: MutableState<String>,
        destinoInput: MutableState<String>,
        mostrarMenuContacto: MutableState<Boolean>
    ): Any {
        rechazarContacto(sharedPrefs, contactosMap, dbContactos, contactoSeleccionado, destinoInput, mostrarMenuContacto)
        return Unit
    }
}

object ChatNewContactActions {
    @JvmStatic
    fun addContact(
        contactosMap: SnapshotStateMap<String, String>,
        sharedPrefs: SharedPreferences,
        dbContactos: DatabaseReference,
        contactoSeleccionado: MutableState<String>,
        destinoInput: MutableState<String>,
        aliasInput: MutableState<String>,
        mostrarDialogoAlias: MutableState<Boolean>,
        inputNuevoContacto: MutableState<String>
    ): Any {
        guardarContacto(
            contactosMap, sharedPrefs, dbContactos, contactoSeleccionado, destinoInput, aliasInput, mostrarDialogoAlias, inputNuevoContacto
        )
        return Unit
    }
}

object ChatAliasFieldActions {
    @JvmStatic
    fun onAliasChange(aliasInput: MutableState<String>, alias: String): Any { aliasInput.value = alias; return Unit }
}

object ChatBlockedListActions {
    @JvmStatic
    fun buildBlockedList(bloqueados: Map<String, Any>, sharedPrefs: SharedPreferences, onDismiss: Function0<*>, scope: LazyListScope): Any {
        // The Java Function0 is wrapped in a Kotlin lambda to fit the () -> Unit parameter, and
        // the package function is named in full so the call does not resolve back to this method.
        com.app.lutiwallet.pantallas.buildBlockedList(bloqueados, sharedPrefs, { onDismiss.invoke() }, scope)
        return Unit
    }
}
