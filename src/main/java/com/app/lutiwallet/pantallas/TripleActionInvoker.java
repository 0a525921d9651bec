/*
 * Adapts three-state actions from the Tokens, Billetera and Config groups to Kotlin's no-argument
 * callback shape; the instance captures the states and the index once, and each invoke call
 * repeats the same action with the same three references.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Passes three states, in order, to one of four reset actions. Indexes 0 to 2 are named; any other
 * value runs clearPendingTokens.
 */
public final class TripleActionInvoker implements Function0 {
    /**
     * Final, so the choice of action cannot change after construction.
     */
    public final int caseIndex;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    /**
     * All three parameters are MutableState, so a call site that swaps two of them still compiles;
     * each action receives them strictly as first, second, third.
     */
    public TripleActionInvoker(MutableState first, MutableState second, MutableState third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = first;
        this.state2 = second;
        this.state3 = third;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Object closeSendForm = TokensSendCloseActions.closeSendForm(this.state1, this.state2, this.state3);
                return closeSendForm;
            case 1:
                Object billeteraResult = BilleteraScreenKt.resetBilleteraDialogs(this.state1, this.state2, this.state3);
                return billeteraResult;
            case 2:
                Object configResult = ConfigScreenKt.closePassPrompt(this.state1, this.state2, this.state3);
                return configResult;
            default:
                Object clearPendingTokens = TokensScreenKt.clearPendingTokens(this.state1, this.state2, this.state3);
                return clearPendingTokens;
        }
    }
}
