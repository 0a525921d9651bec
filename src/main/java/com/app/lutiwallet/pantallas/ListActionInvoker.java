/*
 * Runs one of two menu actions with a list and a state when used as a Kotlin no-argument callback;
 * caseIndex 0 selects openMenuIfNotEmpty, every other value openOrigenMenuIfSeveral.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ListActionInvoker implements Function0 {
    public final int caseIndex;
    /**
     * state1 holds the List given first to the constructor and state2 the MutableState, and both
     * actions receive them in that order.
     */
    public final List state1;
    public final MutableState state2;

    public ListActionInvoker(List list, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = list;
        this.state2 = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Object openMenuIfNotEmpty = BilleteraHeaderActions.openMenuIfNotEmpty(this.state1, this.state2);
                return openMenuIfNotEmpty;
            default:
                Object swapResult = SwapFormActions.openOrigenMenuIfSeveral(this.state1, this.state2);
                return swapResult;
        }
    }
}
