package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Two eight-argument actions sharing slots; the second constructor puts its last two states in
 * second and third, after the five typed state fields.
 */
public final class SwapAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public SwapAction(SnapshotStateMap chatViewModel, SharedPreferences sharedPreferences, DatabaseReference databaseReference, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 0;
        this.first = chatViewModel;
        this.second = sharedPreferences;
        this.third = databaseReference;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    /**
     * The coroutine scope occupies first, so the default case casts first to CoroutineScope where
     * case 0 casts it to SnapshotStateMap.
     */
    public SwapAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.first = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.second = mutableState6;
        this.third = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatNewContactActions.addContact((SnapshotStateMap) this.first, (SharedPreferences) this.second, (DatabaseReference) this.third, (MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState, (MutableState) this.fourthState, (MutableState) this.fifthState);
            // Any kind other than 0 runs requestQuote; the state order here must match the
            // constructor's parameter order.
            default:
                return SwapFormActions.requestQuote((CoroutineScope) this.first, (MutableState) this.firstState, (MutableState) this.secondState, (MutableState) this.thirdState, (MutableState) this.fourthState, (MutableState) this.fifthState, (MutableState) this.second, (MutableState) this.third);
        }
    }
}
