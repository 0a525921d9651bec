package com.app.lutiwallet;

import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

/**
 * Captures the preferences and five states for onWalletGenerated. The constructor order must
 * match that function's parameter order, because the states are forwarded positionally.
 */
public final class PreferencesCallbackLambda implements Function2 {
    public final SharedPreferences preferences;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public PreferencesCallbackLambda(
            SharedPreferences sharedPreferences,
            MutableState mutableState,
            MutableState mutableState2,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5
    ) {
        this.preferences = sharedPreferences;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to String and obj2 unboxed as Integer. A wrong type throws
        // ClassCastException, and a null obj2 throws NullPointerException.
        return MainActivityKt.onWalletGenerated(
                this.preferences,
                this.firstState,
                this.secondState,
                this.thirdState,
                this.fourthState,
                this.fifthState,
                (String)obj,
                ((Integer)obj2).intValue()
        );
    }
}
