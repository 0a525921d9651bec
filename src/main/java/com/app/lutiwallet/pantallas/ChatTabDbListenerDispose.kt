package com.app.lutiwallet.pantallas

import androidx.compose.runtime.DisposableEffectResult
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

/* Quita el listener de "privados" al salir de la composición */
internal class ChatTabDbListenerDispose(
    private val db: DatabaseReference,
    private val listener: ValueEventListener
) : DisposableEffectResult {
    override fun dispose() {
        // The child path must match the one the listener was added on, or it stays attached.
        db.child("privados").removeEventListener(listener)
    }
}
