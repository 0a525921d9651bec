/*
 * Pairs an action with a state and, when run as a Kotlin no-argument callback, hands both to one
 * of seven wrappers chosen by caseIndex, returning the wrapper's result; invoke never runs the
 * action itself, so whether and when it runs is up to the wrapper.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ScreenStateInvoker implements Function0 {
    public final int caseIndex;
    /**
     * Final and set once, so one instance always passes the same action object.
     */
    public final Function0 action;
    public final MutableState state;

    public ScreenStateInvoker(Function0 action, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = BilleteraDialogActions.confirmAndDismiss(this.action, this.state);
                break;
            case 1:
                result = BilleteraDialogActions.cancelAndDismiss(this.action, this.state);
                break;
            case 2:
                result = ConfigLanguageItemActions.runAndCloseMenu(this.action, this.state);
                break;
            case 3:
                result = StakingDialogConfirmActions.confirmStaking(this.action, this.state);
                break;
            case 4:
                result = ConfigScreenKt.closeConfigAndRun(this.action, this.state);
                break;
            case 5:
                result = StakingScreenKt.clearMontoAndRun(this.action, this.state);
                break;
            // Index 6 and every other value not matched above, negatives included, run
            // closeSwapAndRun.
            default:
                result = SwapScreenKt.closeSwapAndRun(this.action, this.state);
                break;
        }
        return result;
    }
}
