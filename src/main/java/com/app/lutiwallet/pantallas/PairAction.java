/*
 * Packs one of three unrelated actions into a single no-argument Kotlin function, chosen by kind,
 * with two untyped captured values. invoke casts the two slots to the types that kind needs and
 * calls the matching static helper in ChatUnreadActions, LoginFallbackActions or
 * TokensMaxAmountActions. It returns that helper's result.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import com.app.lutiwallet.modelo.Token;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PairAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Slot types depend on kind: 0 takes SnapshotStateList and String, 1 takes SharedPreferences and
     * Function0, others Token and MutableState.
     */
    public PairAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Slots are cast only here, so a kind paired with the wrong types fails with
        // ClassCastException when invoked, not when built; negative kinds also fall to the default
        // branch.
        switch (this.kind) {
            case 0:
                return ChatUnreadActions.markContactRead((SnapshotStateList) this.first, (String) this.second);
            case 1:
                return LoginFallbackActions.enterIfNoPassword((SharedPreferences) this.first, (Function0) this.second);
            // Every kind above 1 sets the amount to the token's whole balance.
            default:
                return TokensMaxAmountActions.setMaxMonto((Token) this.first, (MutableState) this.second);
        }
    }
}
