package com.app.lutiwallet;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import o4.a_2;

/**
 * Holds three final references that are set once in the constructor and never reassigned.
 */
public final class WalletScreenParams {
    public final Function1 callback;
    public final a_2 provider;
    public final MutableState state;

    public WalletScreenParams(a_2 provider, MutableState state, Function1 callback) {
        this.provider = provider;
        this.state = state;
        this.callback = callback;
    }
}
