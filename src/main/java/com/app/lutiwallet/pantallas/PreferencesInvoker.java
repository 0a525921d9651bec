package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

/**
 * Passes preferences and a state to one of two actions. Index 0 loads the saved fiat currency into
 * the state; any other value saves the accepted chat terms and sets the state.
 */
public final class PreferencesInvoker implements Function0 {
    public final int caseIndex;
    public final SharedPreferences prefs;
    public final MutableState state1;

    public PreferencesInvoker(SharedPreferences prefs, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.prefs = prefs;
        this.state1 = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Object billeteraResult = BilleteraFiatLoadActions.loadPreferences(this.prefs, this.state1);
                return billeteraResult;
            default:
                Object chatResult = ChatTabKt.acceptChatTerms(this.prefs, this.state1);
                return chatResult;
        }
    }
}
