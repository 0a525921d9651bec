/*
 * A single Function2 that recomposes either LoginScreen or RegistroScreen with arguments captured
 * at the first call. Kind 0 picks LoginScreen with a Function0 and two Strings. first, second and
 * third are stored untyped and cast only in invoke, so their types must match the chosen screen's
 * parameters. The constructor takes changed before kind.
 */
package com.app.lutiwallet.pantallas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda for a composable: receives a Composer and an Integer, with changed captured from
 * the original call.
 */
public final class LoginRegistroCallback implements Function2 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;

    public LoginRegistroCallback(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        // obj2 is never read. Only the Composer and the captured changed value, with its lowest
        // bit set, reach the screen.
        switch (this.kind) {
            case 0:
                            LoginScreenKt.LoginScreen((Function0) this.first, (String) this.second, (String) this.third, (Composer) composer, this.changed | 1);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 restarts the registration screen with a List, lambda and
                // Function1.
                RegistroScreenKt.RegistroScreen((List) this.first, (Function2) this.second, (Function1) this.third, (Composer) composer, this.changed | 1);
                return Unit.INSTANCE;
        }
    }
}
