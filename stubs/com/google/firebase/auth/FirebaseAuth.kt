// Stands for Firebase Authentication (com.google.firebase.auth): anonymous sign-in always succeeds
// and gives this process one signed-in user with a fresh uid.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    /**
     * Kept only in memory: each process starts signed out, whereas Firebase persists sign-in.
     */
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = synchronized(this) { currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it } }
        return TaskCompletionSource<AuthResult>().apply { setResult(AuthResult(user)) }.task
    }

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance(): FirebaseAuth = instance
    }
}
