package com.app.lutiwallet.pantallas

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import androidx.compose.ui.unit.dp

fun storeContactAliases(
    contactosMap: MutableMap<String, String>,
    sharedPrefs: SharedPreferences,
    snapshot: DataSnapshot
) {
    snapshot.children.forEach { child ->
        val uid = child.key ?: return@forEach
        // Without a stored alias the first six characters of the id are shown
        val alias = child.getValue(String::class.java) ?: uid.take(6)

        contactosMap[uid] = alias

        // Each alias is written as "alias_<uid>" in a separate edit; apply() writes in the
        // background.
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
    // Only success is handled: on failure the map and preferences stay as they were. The listener
    // runs later, so the map is filled after this function returns.
    dbContactos.get().addOnSuccessListener { snapshot ->
        storeContactAliases(contactosMap, sharedPrefs, snapshot)
    }
}
fun hideContactMenu(mostrarMenuContacto: MutableState<Boolean>) {
    mostrarMenuContacto.value = false
}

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
fun buildBlockedList(
    bloqueados: Map<String, Any>,
    sharedPrefs: SharedPreferences,
    onDismiss: () -> Unit,
    lazyListScope: androidx.compose.foundation.lazy.LazyListScope
) {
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
                Text(
                    text = userId.take(12) + "...",
                    modifier = Modifier.weight(1f),
                    color = Color.White
                )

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
        buildBlockedList(
            bloqueados,
            sharedPrefs,
            onDismiss,
            this
        )
    }
}
