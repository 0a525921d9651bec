/*
 * Saves the device's messaging token for a wallet address to Firebase Realtime Database under
 * tokens/<address>. The extension function checks two preconditions before asking for the token,
 * and storeFcmToken writes a completed task's result.
 */
package com.app.lutiwallet

import androidx.compose.runtime.State
import com.google.android.gms.tasks.Task
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope

// Stores this device's FCM token under the active wallet address once Firebase auth is ready.
fun CoroutineScope.saveFcmToken(direccionActiva: String, firebaseAuthReady: State<Boolean>) {
    if (direccionActiva == "No creada") return
    // When auth is not ready it returns here, and nothing in this function retries.
    if (!firebaseAuthReady.value) {
        return
    }
    FirebaseMessaging.getInstance().token.addOnCompleteListener { TaskListenerAdapter(direccionActiva, 0).onComplete(it) }
}

object WalletAppFcmTokenActions {
    @JvmStatic
    fun storeFcmToken(direccionActiva: String, task: Task<*>) {
        // A failed task writes nothing and reports no error.
        if (task.isSuccessful) {
            val token = task.result
            FirebaseDatabase.getInstance("https://sample-app-default-rtdb.example/")
                .getReference("tokens").child(direccionActiva).setValue(token)
        }
    }
}
