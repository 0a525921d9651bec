package com.app.lutiwallet.pantallas;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * A single-purpose callback with no case switch. It casts its argument to l0.F_2 and passes it,
 * together with all seven captured values, to chatListenerEffect.
 */
public final class ChatListenerInvoker implements a5.c_2 {
    public final DatabaseReference state;
    public final String state1;
    public final SharedPreferences state2;
    public final SnapshotStateMap state3;
    public final v0.q_2 state4;
    public final v0.q_2 state5;
    public final l0.Y_2 state6;

    /**
     * The two lists share one type and keep their positions through to the effect, so swapping
     * them at construction goes unnoticed.
     */
    public ChatListenerInvoker(DatabaseReference databaseReference, String str, SharedPreferences sharedPreferences, SnapshotStateMap stateMap, v0.q_2 firstList, v0.q_2 secondList, l0.Y_2 mutableState) {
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
        // Any non-null argument other than l0.F_2 fails here with ClassCastException.
        l0.F_2 scope = (l0.F_2) value;
        DatabaseReference databaseReference = this.state;
        v0.q_2 firstList = this.state4;
        v0.q_2 secondList = this.state5;
        return ChatTabKt.chatListenerEffect(databaseReference, this.state1, this.state2, this.state3, firstList, secondList, this.state6, scope);
    }
}
