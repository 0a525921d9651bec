package com.app.lutiwallet.pantallas;

import a5.a_2;

/**
 * Hands the wrapped action on rather than calling it. Index 0 passes it to openConfig; any other
 * value passes it to runTokenCallback.
 */
public final class ActionWrapperInvoker implements a_2 {
    public final int caseIndex;
    public final a_2 state;

    public ActionWrapperInvoker(a_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = BilleteraScreenKt$BilleteraScreen$2$1.openConfig(this.state);
                break;
            default:
                result = TokensScreenKt.runTokenCallback(this.state);
                break;
        }
        return result;
    }
}
