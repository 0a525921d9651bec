/*
 * Passes four states, in constructor order, to one of three actions chosen by caseIndex when run
 * as a Kotlin no-argument callback, and returns that action's result.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class QuadActionInvoker implements Function0 {
    public final int caseIndex;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;

    /**
     * All four parameters share the MutableState type, so two given in the wrong order still
     * compile; each action receives them as state1 to state4.
     */
    public QuadActionInvoker(MutableState first, MutableState second, MutableState third, MutableState fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = first;
        this.state2 = second;
        this.state3 = third;
        this.state4 = fourth;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = BilleteraSendFormActions.resetSendForm(this.state1, this.state2, this.state3, this.state4);
                break;
            case 1:
                result = ChatAliasDialogActions.closeAliasDialog(this.state1, this.state2, this.state3, this.state4);
                break;
            // Index 2, anything above it and any negative value reach resetSwapForm.
            default:
                result = SwapFormResetActions.resetSwapForm(this.state1, this.state2, this.state3, this.state4);
                break;
        }
        return result;
    }
}
