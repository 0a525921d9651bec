/*
 * Cleans up a chat subscription when the effect leaves composition. It detaches the listener from
 * its path and then empties the shared message list.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

/* Quita el listener activo del chat y vacía los mensajes al salir de la composición */
internal class ChatTabListenerDispose(
    private val activeListener: ValueEventListener?,
    private val todosLosMensajes: SnapshotStateList<Mensaje>,
    private val activePath: String?,
    private val db: DatabaseReference
) : DisposableEffectResult {
    override fun dispose() {
        if (activeListener != null) {
            if (activePath != null) {
                // Detaching needs both the listener and its path; if either is null, nothing is
                // removed.
                db.child(activePath).removeEventListener(activeListener)
            }
        }
        // This runs unconditionally, so the list is emptied even when no listener was attached.
        todosLosMensajes.clear()
    }
}
