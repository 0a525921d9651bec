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
    public final MutableState walletActualIdx;
    public final MutableState mostrandoRegistro;
    public final MutableState tabSeleccionada;
    public final MutableState mostrarConfig;
    public final MutableState fraseRecienGenerada;

    public PreferencesCallbackLambda(
            SharedPreferences preferences,
            MutableState walletActualIdx,
            MutableState mostrandoRegistro,
            MutableState tabSeleccionada,
            MutableState mostrarConfig,
            MutableState fraseRecienGenerada
    ) {
        this.preferences = preferences;
        this.walletActualIdx = walletActualIdx;
        this.mostrandoRegistro = mostrandoRegistro;
        this.tabSeleccionada = tabSeleccionada;
        this.mostrarConfig = mostrarConfig;
        this.fraseRecienGenerada = fraseRecienGenerada;
    }

    @Override
    public final Object invoke(Object frase, Object idx) {
        // frase is cast to String and idx unboxed as Integer. A wrong type throws
        // ClassCastException, and a null idx throws NullPointerException.
        return MainActivityKt.onWalletGenerated(
                this.preferences,
                this.walletActualIdx,
                this.mostrandoRegistro,
                this.tabSeleccionada,
                this.mostrarConfig,
                this.fraseRecienGenerada,
                (String)frase,
                ((Integer)idx).intValue()
        );
    }
}
