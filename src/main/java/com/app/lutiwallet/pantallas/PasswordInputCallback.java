/*
 * Adapts LoginScreenKt.onPasswordInput to a one-argument function: each call passes the captured
 * flag and state together with the new text and returns the helper's result.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class PasswordInputCallback implements Function1 {
    public final boolean flag;
    public final MutableState state;

    public PasswordInputCallback(boolean flag, MutableState mutableState) {
        this.flag = flag;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Input is cast to String on each call; flag and state stay as captured at construction.
        return LoginScreenKt.onPasswordInput(this.flag, (String) obj, this.state);
    }
}
