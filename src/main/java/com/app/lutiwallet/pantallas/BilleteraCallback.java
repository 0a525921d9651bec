/*
 * Stores every argument of one BilleteraScreen call so that the same call can be repeated later
 * from a two-argument function that receives a Composer. The constructor only copies values. All
 * work happens in invoke, which passes the stored arguments back in their original order, adds the
 * Composer it was given and returns Unit.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.app.lutiwallet.viewmodel.WalletViewModel;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.Composer;

/**
 * Captures all billetera screen arguments plus changed, extraChanged and defaults to run
 * BilleteraScreen again.
 */
public final class BilleteraCallback implements Function2 {
    public final WalletViewModel viewModel;
    public final String direccionActiva;
    public final String fraseActiva;
    public final List listaFrases;
    public final int walletActualIdx;
    public final boolean firebaseAuthReady;
    public final Function1 onCambiarWallet;
    public final Function0 onNuevaCuenta;
    public final Function0 onBloquear;
    public final Function0 onAbrirConfig;
    public final Map textos;
    /**
     * Bit flags passed on with the lowest bit forced on at each call; for example a stored 6
     * reaches BilleteraScreen as 7, while an odd value such as 5 stays 5.
     */
    public final int changed;
    public final int extraChanged;
    public final int defaults;

    public BilleteraCallback(WalletViewModel viewModel, String direccionActiva, String fraseActiva, List listaFrases, int walletActualIdx, boolean firebaseAuthReady, Function1 onCambiarWallet, Function0 onNuevaCuenta, Function0 onBloquear, Function0 onAbrirConfig, Map textos, int changed, int extraChanged, int defaults) {
        this.viewModel = viewModel;
        this.direccionActiva = direccionActiva;
        this.fraseActiva = fraseActiva;
        this.listaFrases = listaFrases;
        this.walletActualIdx = walletActualIdx;
        this.firebaseAuthReady = firebaseAuthReady;
        this.onCambiarWallet = onCambiarWallet;
        this.onNuevaCuenta = onNuevaCuenta;
        this.onBloquear = onBloquear;
        this.onAbrirConfig = onAbrirConfig;
        this.textos = textos;
        this.changed = changed;
        this.extraChanged = extraChanged;
        this.defaults = defaults;
    }

    /**
     * The first argument must be a Composer or the cast throws; the second argument is ignored.
     */
    @Override
    public final Object invoke(Object composer, Object obj2) {
        // The three Function0 actions share a type, as do the two strings, so reordering them
        // still compiles but wires the wrong handlers.
        BilleteraScreenKt.BilleteraScreen(this.viewModel, this.direccionActiva, this.fraseActiva, this.listaFrases, this.walletActualIdx, this.firebaseAuthReady, this.onCambiarWallet, this.onNuevaCuenta, this.onBloquear, this.onAbrirConfig, this.textos, (Composer) composer, this.changed | 1, this.extraChanged, this.defaults);
        // Unit.INSTANCE is returned because the Function2 contract needs an Object; the screen
        // call itself yields nothing.
        return Unit.INSTANCE;
    }
}
