/*
 * Lets one MutableState drive TokensScreenKt actions through a Kotlin no-argument callback, with
 * the action fixed per instance by caseIndex and invoke returning its result.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Picks one of five token-screen actions by caseIndex, all given the same state. Indexes 0 to 3
 * are named; any other value runs dismissSendStep.
 */
public final class TokensActionInvoker implements Function0 {
    public final int caseIndex;
    /**
     * Every branch receives this same reference, so for indexes 0 and 1, or 2 and 3, to affect the
     * same value, both instances must be built with one shared MutableState.
     */
    public final MutableState state;

    public TokensActionInvoker(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = TokensScreenKt.openTokenMenu(this.state);
                break;
            case 1:
                result = TokensScreenKt.closeTokenMenu(this.state);
                break;
            case 2:
                result = TokensScreenKt.openTokenDialog(this.state);
                break;
            case 3:
                result = TokensScreenKt.closeTokenDialog(this.state);
                break;
            default:
                result = TokensScreenKt.dismissSendStep(this.state);
                break;
        }
        return result;
    }
}
