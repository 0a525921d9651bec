/*
 * Packs up to three captured objects and an integer kind into a Kotlin no-argument function.
 * invoke casts the untyped fields back to the types the chosen action needs. Which field holds
 * which object depends on the kind, so each constructor must fill the fields in the layout that
 * its case reads.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import android.content.SharedPreferences;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PreferencesAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 2; prefs goes to third and the callback to first, so the fields are not filled in
     * the order the arguments are given.
     */
    public PreferencesAction(SharedPreferences prefs, Function0 onLoginExitoso, MutableState pass) {
        this.kind = 2;
        this.third = prefs;
        this.first = onLoginExitoso;
        this.second = pass;
    }

    /**
     * The casts are checked only when invoke runs, so a kind whose layout does not match the
     * stored objects fails there with a ClassCastException.
     */
    public PreferencesAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatUnreadActions.markMessageProcessed((SnapshotStateList) this.first, (String) this.second, (SharedPreferences) this.third);
            case 1:
                return SwapFormActions.onSwapConfirm((Function0) this.first, (MutableState) this.second, (MutableState) this.third);
            case 2:
                return LoginScreenKt.loginWithPassword((SharedPreferences) this.third, (Function0) this.first, (MutableState) this.second);
            default:
                return RegistroScreenKt.generateWallet((List) this.first, (SharedPreferences) this.third, (Function2) this.second);
        }
    }

    /**
     * Fixes kind 3; second holds the onBilleteraCreada callback and third the preferences, as case 3 reads
     * them.
     */
    public PreferencesAction(List listaFrases, SharedPreferences prefs, Function2 onBilleteraCreada) {
        this.kind = 3;
        this.first = listaFrases;
        this.third = prefs;
        this.second = onBilleteraCreada;
    }
}
