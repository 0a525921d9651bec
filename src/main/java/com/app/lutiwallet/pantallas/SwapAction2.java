package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.modelo.Token;

import androidx.compose.runtime.MutableState;

public final class SwapAction2 implements Function0 {
    public final int kind;
    public final Token token;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    /**
     * Both kinds take the same token and states; kind 0 selects the first token and any other kind
     * the second.
     */
    public SwapAction2(Token token, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int kind) {
        this.kind = kind;
        this.token = token;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The four states pass in constructor order to both targets.
                return SwapOrigenTokenActions.selectOrigenToken(this.token, this.firstState, this.secondState, this.thirdState, this.fourthState);
            default:
                return SwapDestinoTokenActions.selectDestinoToken(this.token, this.firstState, this.secondState, this.thirdState, this.fourthState);
        }
    }
}
