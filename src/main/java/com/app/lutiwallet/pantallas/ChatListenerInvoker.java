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
    public final DatabaseReference state;
    public final String state1;
    public final SharedPreferences state2;
    public final SnapshotStateMap state3;
    public final SnapshotStateList state4;
    public final SnapshotStateList state5;
    public final MutableState state6;

    /**
     * The two lists share one type and keep their positions through to the effect, so swapping
     * them at construction goes unnoticed.
     */
    public ChatListenerInvoker(DatabaseReference databaseReference, String str, SharedPreferences sharedPreferences, SnapshotStateMap stateMap, SnapshotStateList firstList, SnapshotStateList secondList, MutableState mutableState) {
        this.state = databaseReference;
        this.state1 = str;
        this.state2 = sharedPreferences;
        this.state3 = stateMap;
        this.state4 = firstList;
        this.state5 = secondList;
        this.state6 = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // Any non-null argument other than DisposableEffectScope fails here with ClassCastException.
        DisposableEffectScope scope = (DisposableEffectScope) value;
        DatabaseReference databaseReference = this.state;
        SnapshotStateList firstList = this.state4;
        SnapshotStateList secondList = this.state5;
        return ChatTabKt.chatListenerEffect(databaseReference, this.state1, this.state2, this.state3, firstList, secondList, this.state6, scope);
    }
}
