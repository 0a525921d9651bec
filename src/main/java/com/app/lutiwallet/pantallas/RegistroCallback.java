package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda for a composable: receives a Composer and an Integer, with changed captured from
 * the original call.
 */
public final class RegistroCallback implements Function2 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;

    public RegistroCallback(int changed, int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = changed;
    }

    @Override // a5.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed, so it must be a non-null Integer.
                return LoginScreenKt.restartLoginScreen((Function0) this.first, (String) this.second, (String) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind other than 0 restarts the registration screen with a List, lambda and
                // Function1.
                return RegistroScreenKt.restartRegistroScreen((List) this.first, (Function2) this.second, (Function1) this.third, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
