package com.app.lutiwallet.pantallas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

/* Quita el listener activo del chat y vacía los mensajes al salir de la composición */
internal class ChatTabListenerDispose(
    private val activeListener: Ref.ObjectRef<ValueEventListener?>,
    private val todosLosMensajes: SnapshotStateList<Mensaje>,
    private val activePath: Ref.ObjectRef<String?>,
    private val db: DatabaseReference
) : DisposableEffectResult {
    override fun dispose() {
        val listener = activeListener.element
        // Removal needs both a listener and its path. If no chat was opened, there is nothing to
        // detach.
        if (listener != null) {
            val path = activePath.element
            if (path != null) {
                db.child(path).removeEventListener(listener)
            }
        }
        // Runs even without an active listener, so the next composition starts with no messages.
        todosLosMensajes.clear()
    }
}
