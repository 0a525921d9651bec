// Stands for Firebase Cloud Messaging's client (com.google.firebase.messaging.FirebaseMessaging):
// hands out this install's push token, made once per process and the same on every call.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * A new token each process, while FCM's token, issued by its servers, survives restarts.
     */
    private val installToken = UUID.randomUUID().toString().replace("-", "")

    /** The push token (Java's getToken(); Kotlin callers may write either form). */
    val token: Task<String> get() = TaskCompletionSource<String>().apply { setResult(installToken) }.task

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}

/** Lets Kotlin callers write `getToken()` as they can with the Java class. */
fun FirebaseMessaging.getToken(): Task<String> = token
