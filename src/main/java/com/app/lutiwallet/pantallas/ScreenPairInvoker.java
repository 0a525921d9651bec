package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Two same-typed states are passed in constructor order. Indexes 0 and 1 are named; anything else
 * clears the destination. Swapped arguments are not caught by types.
 */
public final class ScreenPairInvoker implements Function0 {
    public final int caseIndex;
    public final MutableState state1;
    public final MutableState state2;

    public ScreenPairInvoker(MutableState first, MutableState second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = first;
        this.state2 = second;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Object openSendDialog = BilleteraSendReceiveActions.openSendDialog(this.state1, this.state2);
                return openSendDialog;
            case 1:
                Object configResult = ConfigSeedPhraseDialogActions.closeConfigDialogs(this.state1, this.state2);
                return configResult;
            default:
                Object clearDestino = TokensDestinoClearActions.clearDestino(this.state1, this.state2);
                return clearDestino;
        }
    }
}
