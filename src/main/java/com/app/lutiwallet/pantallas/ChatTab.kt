package com.app.lutiwallet.pantallas

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.app.lutiwallet.utils.LutiHttpClient
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Este archivo no lleva lambdas @Composable sin capturas (el compilador las juntaría en una clase
// con el nombre de ComposableSingletonsChatTab): las usa de ese objeto, y las demás pantallas
// del chat (términos, bloqueados) están en PantallaPrincipalChat.kt.

/** La base de datos del chat y las preferencias donde quedan alias, rechazos y términos. */
internal const val CHAT_DB_URL = "https://chat-app-default-rtdb.example/"
/**
 * Every preference this file reads or writes lives in this one private file:
 * terminos_chat_aceptados, alias_<id>, rechazado_<id> and chat_procesados.
 */
internal const val CHAT_PREFS = "lutichat_prefs"

/**
 * La pestaña de chat: primero los términos (hasta aceptarlos), luego la espera de Firebase Auth y
 * después la pantalla principal.
 */
@Composable
fun ChatTab(direccionPropia: String, firebaseAuthReady: Boolean, onVolver: () -> Unit = {}) {
    val context = LocalContext.current
    // remember keeps one SharedPreferences handle across recompositions instead of looking it up
    // on every frame.
    val sharedPrefs = remember { context.getSharedPreferences(CHAT_PREFS, Context.MODE_PRIVATE) }
    // The flag is read from preferences only once; acceptChatTerms writes both the preference and
    // this state, so the tab moves on without re-reading the file.
    val terminosAceptados = remember { mutableStateOf(sharedPrefs.getBoolean("terminos_chat_aceptados", false)) }
    when {
        // Order matters: the terms screen wins even when auth is already ready, and the main
        // screen only appears once both conditions hold.
        !terminosAceptados.value -> TerminosChat(context, sharedPrefs, terminosAceptados, onVolver)
        !firebaseAuthReady -> CargandoChat()
        else -> PantallaPrincipalChat(direccionPropia)
    }
}

/**
 * La pantalla del chat: contactos arriba (con el campo para agregar una dirección), la
 * conversación con el contacto elegido y el campo para escribir; los diálogos de contacto, alias
 * y usuarios bloqueados.
 */
@Composable
fun PantallaPrincipalChat(direccionPropia: String) {
    val context = LocalContext.current
    val sharedPrefs = remember { context.getSharedPreferences(CHAT_PREFS, Context.MODE_PRIVATE) }
    val db = remember { FirebaseDatabase.getInstance(CHAT_DB_URL).getReference() }
    // Keyed on the own address, so a different wallet address gets its own contactos/<address>
    // node instead of a stale reference.
    val dbContactos = remember(direccionPropia) { db.child("contactos").child(direccionPropia) }

    // Maps a contact id to the name shown for it; filled both from the stored contacts and from
    // incoming senders.
    val contactosMap = remember { mutableStateMapOf<String, String>() }
    val mensajesSinLeer = remember { mutableStateListOf<String>() }
    // Database keys of messages already handled by the privados listener, so a message triggers
    // contact and unread handling once.
    val procesados = remember { mutableStateListOf<String>() }
    // Replaced wholesale on every room snapshot, never appended to.
    val todosLosMensajes = remember { mutableStateListOf<Mensaje>() }
    // The open conversation; blank means none, and changing it disposes and re-registers the room
    // listener below.
    val destinoInput = remember { mutableStateOf("") }
    val mensajeInput = remember { mutableStateOf("") }
    val inputNuevoContacto = remember { mutableStateOf("") }
    val contactoSeleccionado = remember { mutableStateOf("") }
    val aliasInput = remember { mutableStateOf("") }
    val mostrarDialogoAlias = remember { mutableStateOf(false) }
    val mostrarMenuContacto = remember { mutableStateOf(false) }
    val mostrarBloqueados = remember { mutableStateOf(false) }

    // Token FCM en tokens/<dirección> y contactos guardados en la base
    LaunchedEffect(direccionPropia) {
        registrarTokenFcm(direccionPropia)
        // The read is asynchronous: entries arrive in contactosMap only when the get() succeeds,
        // and existing entries are not cleared first.
        loadContactAliases(dbContactos, contactosMap, sharedPrefs)
    }
    DisposableEffect(direccionPropia) {
        // Keyed on the own address, so the privados listener is removed and set up again only when
        // that address changes.
        ChatListenerInvoker(db, direccionPropia, sharedPrefs, contactosMap, mensajesSinLeer, procesados, destinoInput)
            .invoke(this) as DisposableEffectResult
    }
    // La conversación abierta: un listener por sala, que se quita al cambiar de contacto
    DisposableEffect(destinoInput.value) {
        // Declared outside the if so the dispose step always receives them; with a blank
        // destination both stay null and nothing was registered.
        var activeListener: ValueEventListener? = null
        var activePath: String? = null
        val destino = destinoInput.value
        if (destino.isNotBlank()) {
            val path = rutaSala(direccionPropia, destino)
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Children that do not decode as Mensaje are dropped, then messages from
                    // senders with rechazado_<emisor> set to true, then the rest is ordered by
                    // MensajeTimestampComparator.
                    val mensajes = snapshot.children.mapNotNull { it.getValue(Mensaje::class.java) }
                        .filter { !sharedPrefs.getBoolean("rechazado_${it.emisor}", false) }
                        .sortedWith(MensajeTimestampComparator())
                    // A value listener delivers the whole room each time, so clearing before
                    // adding keeps the list from holding duplicates.
                    todosLosMensajes.clear()
                    todosLosMensajes.addAll(mensajes)
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("CHAT", "Error al leer los mensajes: ${error.message}")
                }
            }
            activeListener = listener
            activePath = path
            db.child(path).addValueEventListener(listener)
        }
        // Gets both the listener and its path, since removing the listener needs the same
        // reference it was added to.
        ChatTabListenerDispose(activeListener, todosLosMensajes, activePath, db)
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposableSingletonsChatTab.lutichatTitle()
            Row {
                IconButton(onClick = { ScreenActionInvoker(mostrarBloqueados, 22).invoke() }, content = ComposableSingletonsChatTab.bloqueadosIcon)
                IconButton(
                    onClick = {
                        if (destinoInput.value.isNotBlank()) {
                            contactoSeleccionado.value = destinoInput.value
                            mostrarMenuContacto.value = true
                        }
                    },
                    content = ComposableSingletonsChatTab.ajustesIcon
                )
            }
        }

        // Contactos (pulsación: abrir chat; pulsación larga: gestionar)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 8.dp)) {
            ListContentCallback(contactosMap, mensajesSinLeer, destinoInput, contactoSeleccionado, mostrarMenuContacto, 0).invoke(this)
        }

        // Dirección nueva: el botón la agrega como contacto
        TextField(
            value = inputNuevoContacto.value,
            onValueChange = { ScreenCallback(inputNuevoContacto, 1).invoke(it) },
            label = ComposableSingletonsChatTab.enviarADireccionLabel,
            // La dirección propia no se agrega como contacto
            trailingIcon = { if (inputNuevoContacto.value.trim() != direccionPropia) NuevoContactoButton(contactosMap, inputNuevoContacto, contactoSeleccionado, destinoInput, mostrarDialogoAlias)() },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            colors = TextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White)
        )

        if (destinoInput.value.isNotBlank()) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = contactosMap[destinoInput.value] ?: destinoInput.value.take(8) + "...",
                    color = Color.Yellow,
                    modifier = Modifier.weight(1f)
                )
                // Clearing the destination also hides the message input and disposes the room
                // listener through the effect keyed on destinoInput.
                IconButton(onClick = { destinoInput.value = "" }, content = ComposableSingletonsChatTab.borrarDestinoIcon)
            }
        }

        // Mensajes, el más reciente abajo
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), reverseLayout = true) {
            ScreenCallbackInvoker(todosLosMensajes, destinoInput, direccionPropia).invoke(this)
        }

        if (destinoInput.value.isNotBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = mensajeInput.value,
                    onValueChange = { ScreenCallback(mensajeInput, 2).invoke(it) },
                    placeholder = ComposableSingletonsChatTab.mensajePlaceholder,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White)
                )
                Spacer(Modifier.width(8.dp))
                IconButton(
                    onClick = { ScreenDataInvoker(direccionPropia, db, destinoInput, mensajeInput, 2).invoke() },
                    modifier = Modifier.background(Color.Yellow, CircleShape),
                    content = ComposableSingletonsChatTab.enviarIcon
                )
            }
        }
    }

    // The dialogs are composed after the Column, so they draw over the whole screen rather than
    // inside its layout.
    if (mostrarMenuContacto.value) {
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(mostrarMenuContacto, 9).invoke() },
            title = ComposableSingletonsChatTab.gestionarContactoTitle,
            text = {
                ChatTabMenuContacto(
                    contactosMap, contactoSeleccionado, aliasInput, mostrarDialogoAlias, mostrarMenuContacto,
                    sharedPrefs, dbContactos, destinoInput
                )
            },
            confirmButton = {
                TextButton(onClick = { ScreenActionInvoker(mostrarMenuContacto, 9).invoke() }, content = ComposableSingletonsChatTab.cerrarMenuLabel)
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    if (mostrarDialogoAlias.value) {
        AlertDialog(
            onDismissRequest = { QuadActionInvoker(mostrarDialogoAlias, contactoSeleccionado, aliasInput, inputNuevoContacto, 1).invoke() },
            title = ComposableSingletonsChatTab.asignarNombreTitle,
            text = { ChatTabAliasField(aliasInput) },
            confirmButton = {
                ChatTabGuardarAliasButton(
                    contactosMap, sharedPrefs, dbContactos, contactoSeleccionado, destinoInput, aliasInput,
                    mostrarDialogoAlias, inputNuevoContacto
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { QuadActionInvoker(mostrarDialogoAlias, contactoSeleccionado, aliasInput, inputNuevoContacto, 1).invoke() },
                    content = ComposableSingletonsChatTab.cerrarLabel
                )
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    if (mostrarBloqueados.value) {
        // Rebuilt from every stored preference on each recomposition while the dialog is open;
        // keys keep the rechazado_ prefix and a null value becomes an empty string.
        val bloqueados = sharedPrefs.all.filterKeys { it.startsWith("rechazado_") }.mapValues { it.value ?: "" }
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(mostrarBloqueados, 10).invoke() },
            title = ComposableSingletonsChatTab.usuariosBloqueadosTitle,
            text = { DialogoUsuariosBloqueados(bloqueados, sharedPrefs) { ScreenActionInvoker(mostrarBloqueados, 23).invoke() } },
            confirmButton = {
                TextButton(onClick = { ScreenActionInvoker(mostrarBloqueados, 24).invoke() }, content = ComposableSingletonsChatTab.cerrarLabel)
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }
}

/** La ruta de una conversación: las salas GLOBAL_ son abiertas; las demás, privadas de a dos. */
internal fun rutaSala(direccionPropia: String, destino: String): String =
    if (destino.startsWith("GLOBAL_")) "globales/$destino" else "privados/" + salaPrivada(direccionPropia, destino)

/**
 * Each child of the contacts snapshot is a contact id with its alias as value; both the in-memory
 * map and the alias_<id> preference receive the same name.
 */
fun storeContactAliases(
    contactosMap: MutableMap<String, String>,
    sharedPrefs: SharedPreferences,
    snapshot: DataSnapshot
) {
    // Children without a key are skipped, and a repeated id simply overwrites the earlier alias.
    snapshot.children.forEach { child ->
        val uid = child.key ?: return@forEach
        // Without a stored alias the first six characters of the id are shown
        val alias = child.getValue(String::class.java) ?: uid.take(6)

        // Worked case: a child abcdef99 with no string value is stored as abcdef.
        contactosMap[uid] = alias

        // apply() writes to disk asynchronously and once per contact; the map is already updated
        // before the write finishes.
        sharedPrefs.edit()
            .putString("alias_$uid", alias)
            .apply()
    }
}
fun loadContactAliases(
    dbContactos: DatabaseReference,
    contactosMap: MutableMap<String, String>,
    sharedPrefs: SharedPreferences
) {
    // A single read, not a listener: later changes to the contacts node are not picked up here,
    // and only the success path is handled.
    dbContactos.get().addOnSuccessListener(SuccessCallback(0, SnapshotCallback(1, contactosMap, sharedPrefs)))
}
fun hideContactMenu(mostrarMenuContacto: MutableState<Boolean>) {
    mostrarMenuContacto.value = false
}

/** Acepta los términos del chat: queda guardado y la pestaña pasa a la pantalla principal. */
fun acceptChatTerms(sharedPrefs: SharedPreferences, terminosAceptados: MutableState<Boolean>): Any {
    // The preference is written before the state flips, so the acceptance survives even if the
    // screen is left right after the switch.
    sharedPrefs.edit().putBoolean("terminos_chat_aceptados", true).apply()
    terminosAceptados.value = true
    return Unit
}

/** Abre los términos y condiciones del servicio en el navegador. */
fun openChatTerms(context: Context): Any {
    // FLAG_ACTIVITY_NEW_TASK lets the browser start from any Context, not only from an Activity.
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(LutiHttpClient.baseUrl + "/terminos")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
    return Unit
}

fun openBlockedDialog(mostrar: MutableState<Boolean>): Any { mostrar.value = true; return Unit }

fun closeBlockedAfterUnblock(mostrar: MutableState<Boolean>): Any { mostrar.value = false; return Unit }

fun dismissBlockedDialog(mostrar: MutableState<Boolean>): Any { mostrar.value = false; return Unit }

/**
 * Returns Unit as Any so it can stand in wherever the wrappers expect an action result.
 */
fun emptyChatAction(): Any = Unit

/**
 * Forwards the task result unchanged to the given invoker and returns what it returns.
 */
fun onChatTaskSuccess(callback: ScreenCallbackInvoker, resultado: Any?): Any? = callback.invoke(resultado)

/**
 * Con el token FCM del receptor (el nodo `tokens/<destino>`) pide al relay la notificación del
 * mensaje; sin token no se avisa.
 */
fun notifyReceiver(emisor: String, destino: String, mensaje: String, snapshot: DataSnapshot): Any {
    // An absent or non-string token ends the call here, so no notification is requested.
    val token = snapshot.getValue(String::class.java) ?: return Unit
    // The coroutine scope is new and not tied to the composition, so the request keeps running
    // after the chat screen leaves.
    CoroutineScope(Dispatchers.IO).launch { enviarNotificacionFCM(emisor, token, mensaje, destino) }
    return Unit
}

/**
 * Escucha todos los chats privados: cada mensaje nuevo para [direccionPropia] de alguien no
 * rechazado suma al emisor a los contactos y lo marca sin leer (salvo que sea el chat abierto).
 * Las claves de los mensajes ya vistos quedan en [procesados] y en las preferencias.
 */
fun chatListenerEffect(
    db: DatabaseReference,
    direccionPropia: String,
    sharedPrefs: SharedPreferences,
    contactosMap: SnapshotStateMap<String, String>,
    mensajesSinLeer: SnapshotStateList<String>,
    procesados: SnapshotStateList<String>,
    destinoInput: MutableState<String>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    // The same contactos/<address> node the screen uses, handed on so new senders can be saved as
    // contacts.
    val dbContactos = db.child("contactos").child(direccionPropia)
    // Seeded from preferences only while the list is empty, so running the effect again does not
    // add the stored keys twice.
    if (procesados.isEmpty()) procesados.addAll(sharedPrefs.getStringSet("chat_procesados", emptySet()).orEmpty())
    val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // The snapshot holds rooms, each holding messages, so both levels are walked; every
            // change anywhere under privados delivers the whole tree again.
            for (sala in snapshot.children) for (hijo in sala.children) {
                val clave = hijo.key ?: continue
                val mensaje = hijo.getValue(Mensaje::class.java) ?: continue
                // Messages addressed to someone else and keys already in procesados are skipped,
                // which keeps repeated full snapshots from re-adding unread marks.
                if (mensaje.receptor != direccionPropia || clave in procesados) continue
                // Blocked senders are skipped before the key is recorded, so their messages are
                // reconsidered on each snapshot and stay ignored while the flag holds.
                if (sharedPrefs.getBoolean("rechazado_${mensaje.emisor}", false)) continue
                // The key is recorded before contact and unread handling, so the message counts as
                // handled from this point on.
                PreferencesAction(procesados, clave, sharedPrefs, 0).invoke()
                ScreenAction(mensajesSinLeer, mensaje.emisor, contactosMap, sharedPrefs, dbContactos).invoke()
                // Only for the sender of the open conversation does this extra step run on
                // mensajesSinLeer after the unread handling above.
                if (mensaje.emisor == destinoInput.value) PairAction(0, mensajesSinLeer, mensaje.emisor).invoke()
            }
        }

        // Read errors are ignored here; the listener simply delivers nothing more.
        override fun onCancelled(error: DatabaseError) {}
    }
    db.child("privados").addValueEventListener(listener)
    // The returned result is what Compose runs when this effect leaves the composition or its key
    // changes.
    return ChatTabDbListenerDispose(db, listener)
}
