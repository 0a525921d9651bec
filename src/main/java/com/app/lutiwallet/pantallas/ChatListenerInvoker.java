/*
 * Bundles a database reference, the own address, preferences and four Compose state holders so
 * they can be handed to chatListenerEffect later through Kotlin's one-argument callback interface;
 * invoke returns whatever chatListenerEffect returns.
 */
package com.app.lutiwallet.pantallas;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * A single-purpose callback with no case switch. It casts its argument to DisposableEffectScope and passes it,
 * together with all seven captured values, to chatListenerEffect.
 */
public final class ChatListenerInvoker implements Function1 {
    /**
     * Every field is final and set once in the constructor, so each call of invoke passes the same
     * objects, though the contents of the state holders may change between calls.
     */
    public final DatabaseReference db;
    public final String direccionPropia;
    public final SharedPreferences sharedPrefs;
    public final SnapshotStateMap contactosMap;
    public final SnapshotStateList mensajesSinLeer;
    public final SnapshotStateList procesados;
    public final MutableState destinoInput;

    /**
     * Arguments are stored as given and invoke forwards them to chatListenerEffect in this same
     * order with the scope appended last, so swapping the two SnapshotStateList arguments here
     * would reach the effect swapped.
     */
    public ChatListenerInvoker(DatabaseReference db, String direccionPropia, SharedPreferences sharedPrefs, SnapshotStateMap contactosMap, SnapshotStateList mensajesSinLeer, SnapshotStateList procesados, MutableState destinoInput) {
        this.db = db;
        this.direccionPropia = direccionPropia;
        this.sharedPrefs = sharedPrefs;
        this.contactosMap = contactosMap;
        this.mensajesSinLeer = mensajesSinLeer;
        this.procesados = procesados;
        this.destinoInput = destinoInput;
    }

    @Override
    public final Object invoke(Object value) {
        // Any non-null argument other than DisposableEffectScope fails here with ClassCastException.
        DisposableEffectScope scope = (DisposableEffectScope) value;
        return ChatTabKt.chatListenerEffect(this.db, this.direccionPropia, this.sharedPrefs, this.contactosMap, this.mensajesSinLeer, this.procesados, this.destinoInput, scope);
    }
}
