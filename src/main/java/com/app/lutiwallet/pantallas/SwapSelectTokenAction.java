/*
 * Wraps a token choice as a Kotlin no-argument function object, so a dropdown item can hold it as
 * its onClick. Invoking it forwards the stored token and states to the origin or destination
 * selector. Either selector sets the token, closes the menu and drops the old quote. SwapScreen
 * builds it with kind 1 for the destination list.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.modelo.Token;

import androidx.compose.runtime.MutableState;

public final class SwapSelectTokenAction implements Function0 {
    public final int kind;
    public final Token token;
    /**
     * Holds the origin state for kind 0 and the destination state for any other kind; the same
     * field feeds whichever selector runs.
     */
    public final MutableState tokenElegido;
    public final MutableState menuExpandido;
    public final MutableState cotizacion;
    public final MutableState montoSalida;

    /**
     * Both kinds take the same token and states; kind 0 selects the origin token and any other kind
     * the destination token.
     */
    public SwapSelectTokenAction(Token token, MutableState tokenElegido, MutableState menuExpandido, MutableState cotizacion, MutableState montoSalida, int kind) {
        this.kind = kind;
        this.token = token;
        this.tokenElegido = tokenElegido;
        this.menuExpandido = menuExpandido;
        this.cotizacion = cotizacion;
        this.montoSalida = montoSalida;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The four states pass in constructor order to both targets.
                return SwapOrigenTokenActions.selectOrigenToken(this.token, this.tokenElegido, this.menuExpandido, this.cotizacion, this.montoSalida);
            default:
                return SwapDestinoTokenActions.selectDestinoToken(this.token, this.tokenElegido, this.menuExpandido, this.cotizacion, this.montoSalida);
        }
    }
}
