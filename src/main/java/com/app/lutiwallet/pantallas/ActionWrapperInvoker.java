/*
 * Runs a stored action later as a Kotlin no-argument callback: invoke passes it to openConfig when
 * caseIndex is 0 and returns that call's result.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

public final class ActionWrapperInvoker implements Function0 {
    public final int caseIndex;
    public final Function0 action;

    public ActionWrapperInvoker(Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = BilleteraHeaderActions.openConfig(this.action);
                break;
            // Every index other than 0, negative ones included, lands here, so 1 and 7 both run
            // runTokenCallback.
            default:
                result = TokensScreenKt.runTokenCallback(this.action);
                break;
        }
        return result;
    }
}
