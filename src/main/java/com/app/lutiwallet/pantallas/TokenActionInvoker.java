/*
 * Holds a Token and three states and, run as a Kotlin no-argument callback, passes all four in the
 * same order to scanQrClick when caseIndex is 0 or to manualEntryClick otherwise, returning that
 * call's result.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.modelo.Token;

public final class TokenActionInvoker implements Function0 {
    public final int caseIndex;
    public final Token token;
    public final MutableState tokenParaSeleccionarEnvio;
    public final MutableState state3;
    public final MutableState state4;

    /**
     * Parameter names differ from the fields they fill: second goes to state3 and third to state4,
     * and both actions receive them in that order.
     */
    public TokenActionInvoker(Token token, MutableState tokenParaSeleccionarEnvio, MutableState second, MutableState third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.token = token;
        this.tokenParaSeleccionarEnvio = tokenParaSeleccionarEnvio;
        this.state3 = second;
        this.state4 = third;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = TokensSendChoiceActions.scanQrClick(this.token, this.tokenParaSeleccionarEnvio, this.state3, this.state4);
                break;
            default:
                result = TokensSendChoiceActions.manualEntryClick(this.token, this.tokenParaSeleccionarEnvio, this.state3, this.state4);
                break;
        }
        return result;
    }
}
