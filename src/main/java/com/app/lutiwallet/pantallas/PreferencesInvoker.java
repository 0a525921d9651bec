package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

/**
 * Loads stored preferences into a state. Index 0 uses the Billetera screen loader; any other value
 * uses the chat loader.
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
