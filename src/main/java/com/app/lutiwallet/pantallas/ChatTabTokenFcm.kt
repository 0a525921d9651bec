/*
 * Stores this device's Firebase Cloud Messaging token under the user's id in the "tokens" node of
 * the chat database. registrarTokenFcm requests the token asynchronously and attaches a
 * SuccessCallback built with a ScreenCallback of the address, plus a FailureCallback.
 * guardarTokenFcm writes a given token with its own FailureCallback. The two log helpers format
 * the error messages for the two failures under the "FCM" tag.
 */
package com.app.lutiwallet.pantallas

import android.util.Log
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.getToken

// Guarda el token FCM del usuario en el nodo "tokens" de Firebase
internal fun guardarTokenFcm(userId: String, token: String) {
    // The database is opened by CHAT_DB_URL instead of the app's default instance, so the tokens
    // live next to the chat data.
    val dbTokens = FirebaseDatabase
        .getInstance(CHAT_DB_URL)
        .getReference("tokens")

    // This overwrites any earlier token stored under the same userId. A failure is only logged and
    // not retried.
    dbTokens.child(userId).setValue(token)
        .addOnFailureListener(FailureCallback(1))
}

internal fun logErrorGuardarToken(e: Exception) {
    Log.e("FCM", "Error al guardar el token en Firebase RTDB: ${e.message}")
}

internal suspend fun registrarTokenFcm(direccionPropia: String) {
    val messaging = FirebaseMessaging.getInstance()
    // The function returns once the request starts. The token is saved later from the success
    // listener.
    messaging.getToken().addOnSuccessListener(SuccessCallback(1, ScreenCallback(direccionPropia, 8)))
        .addOnFailureListener(FailureCallback(0))
}

internal fun logErrorObtenerToken(e: Exception) {
    // The class name is logged because e.message can be null.
    Log.e("FCM", "No se pudo obtener el token FCM: ${e.javaClass.simpleName} - ${e.message}")
}
