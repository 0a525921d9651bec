/*
 * Replays a StakingDialog call from stored arguments. The constructor records all eleven dialog
 * parameters plus the change and default masks. invoke, called with a Composer and an Integer,
 * passes them back to StakingScreenKt.StakingDialog with bit 0 of the change mask set.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.modelo.Token;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * Captures every argument of the staking dialog so StakingDialog can run it again with the
 * same values; changed and defaults pass through untouched.
 */
public final class StakingDialogCallback implements Function2 {
    public final ProtocoloStaking protocolo;
    /**
     * StakingDialog compares this with "stakear"; any other string opens the dialog in unstaking
     * mode.
     */
    public final String modo;
    public final double saldoSol;
    public final double precioSolUsd;
    /**
     * May be null when the account holds none of the protocol's token; when unstaking, the dialog
     * then uses a zero balance and 9 decimals.
     */
    public final Token tokenProtocolo;
    public final String direccionActiva;
    /**
     * The dialog passes this phrase to JupiterManager.ejecutarSwap when it executes the swap.
     */
    public final String fraseActiva;
    public final double apy;
    public final List tokens;
    public final Function0 onDismiss;
    public final Function0 onCompletado;
    public final int changed;
    public final int defaults;

    public StakingDialogCallback(ProtocoloStaking protocolo, String modo, double saldoSol, double precioSolUsd, Token tokenProtocolo, String direccionActiva, String fraseActiva, double apy, List tokens, Function0 onDismiss, Function0 onCompletado, int changed, int defaults) {
        this.protocolo = protocolo;
        this.modo = modo;
        this.saldoSol = saldoSol;
        this.precioSolUsd = precioSolUsd;
        this.tokenProtocolo = tokenProtocolo;
        this.direccionActiva = direccionActiva;
        this.fraseActiva = fraseActiva;
        this.apy = apy;
        this.tokens = tokens;
        this.onDismiss = onDismiss;
        this.onCompletado = onCompletado;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        // Argument order must mirror StakingDialog: the three doubles and three strings can be
        // swapped without any type error. Its eleven parameters take two change-flag ints, so
        // defaults is passed in the second one.
        StakingScreenKt.StakingDialog(this.protocolo, this.modo, this.saldoSol, this.precioSolUsd, this.tokenProtocolo, this.direccionActiva, this.fraseActiva, this.apy, this.tokens, this.onDismiss, this.onCompletado, (Composer) composer, this.changed | 1, this.defaults);
        // Unit is returned because the replayed composable returns nothing.
        return kotlin.Unit.INSTANCE;
    }
}
