/*
 * A one-argument Kotlin callback whose three captured values are kept as plain Objects and cast in
 * invoke to the types the chosen action needs, so what state1 to state3 hold depends on caseIndex.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;

import java.util.Map;

public final class ScreenCallbackInvoker implements Function1 {
    public final int caseIndex;
    /**
     * Typed Object so one class serves all four cases; a value of the wrong type for the selected
     * case fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object state1;
    public final Object state2;
    public final Object state3;

    public ScreenCallbackInvoker(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = first;
        this.state2 = second;
        this.state3 = third;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                // Here value must be a String. Cases 1 and 2 cast it to LazyListScope, and the default casts
                // it to DataSnapshot.
                result = BilleteraQrScanActions.onQrResult((String) value, (MutableState) this.state1, (MutableState) this.state2, (MutableState) this.state3);
                break;
            case 1:
                result = ChatBlockedListActions.buildBlockedList((Map) this.state1, (SharedPreferences) this.state2, (Function0) this.state3, (LazyListScope) value);
                break;
            case 2:
                // Here state2 is read as the list and state1 as the state, which is how the
                // three-argument constructor below stores them.
                result = ChatConversationActions.buildMessageList((SnapshotStateList) this.state2, (MutableState) this.state1, (String) this.state3, (LazyListScope) value);
                break;
            default:
                result = ChatTabKt.notifyReceiver((String) this.state1, (String) this.state2, (String) this.state3, (DataSnapshot) value);
                break;
        }
        return result;
    }

    /**
     * Fixes caseIndex at 2 and places list and state to line up with the casts of that case; with
     * the four-argument constructor the same result needs state1 as the MutableState and state2 as
     * the SnapshotStateList.
     */
    public ScreenCallbackInvoker(SnapshotStateList list, MutableState state, String text) {
        this.caseIndex = 2;
        this.state2 = list;
        this.state1 = state;
        this.state3 = text;
    }
}
