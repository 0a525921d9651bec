package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;

/**
 * Three actions over six captured values; kinds 0 and 1 take the same three objects and differ
 * only in the order of the first two.
 */
public final class WalletAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public WalletAction(SnapshotStateMap chatViewModel, SharedPreferences sharedPreferences, DatabaseReference databaseReference, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.first = chatViewModel;
        this.second = sharedPreferences;
        this.third = databaseReference;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * Putting SharedPreferences first picks this overload and so rejectContact instead of
     * deleteContact; argument order is the kind switch.
     */
    public WalletAction(SharedPreferences sharedPreferences, SnapshotStateMap chatViewModel, DatabaseReference databaseReference, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.first = sharedPreferences;
        this.second = chatViewModel;
        this.third = databaseReference;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * The last three states go into the untyped first, second and third slots, and the default
     * case casts them back to MutableState in that order.
     */
    public WalletAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.first = mutableState4;
        this.second = mutableState5;
        this.third = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // States pass through in declaration order; only the service objects are reordered
                // to fit the target's parameters.
                return ChatContactMenuActions.deleteContact((SharedPreferences) this.second, (SnapshotStateMap) this.first, (DatabaseReference) this.third, (MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState);
            case 1:
                return ChatContactMenuActions.rejectContact((SharedPreferences) this.first, (SnapshotStateMap) this.second, (DatabaseReference) this.third, (MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState);
            default:
                return SwapFormActions.invertPair((MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState, (MutableState) this.first, (MutableState) this.second, (MutableState) this.third);
        }
    }
}
