/*
 * Packs one text-change handler and its captured states into a single Function1, with kind
 * choosing the target. Kind 0 goes to SwapFormActions.onSwapInputChange, kind 1 to
 * TokensSearchActions.onTokenFieldChange, and any other value to launchTokenSearch with a
 * coroutine scope. The four-state constructor lets the caller choose the kind, while the scope
 * constructor always sets 2.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class InputChangeCallback implements Function1 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    /**
     * CoroutineScope for kind 2, a fourth MutableState otherwise; invoke casts it by kind.
     */
    public final Object source;

    /**
     * Fixes kind at 2 because invoke casts source to CoroutineScope only on the default branch.
     */
    public InputChangeCallback(CoroutineScope scope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.source = scope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * kind must be 0 or 1 here. Any other value sends a MutableState to the CoroutineScope cast in
     * invoke, which throws ClassCastException.
     */
    public InputChangeCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.source = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Every kind expects String input, and the cast runs before the switch, so a non-String
        // fails for all kinds.
        String text = (String) obj;
        switch (kind) {
            case 0:
                return SwapFormActions.onSwapInputChange(this.firstState, this.secondState, this.thirdState, (MutableState) this.source, text);
            case 1:
                return TokensSearchActions.onTokenFieldChange(this.firstState, this.secondState, this.thirdState, (MutableState) this.source, text);
            default:
                // The source moves to the first argument here, ahead of the three states.
                return TokensScreenKt.launchTokenSearch((CoroutineScope) this.source, this.firstState, this.secondState, this.thirdState, text);
        }
    }
}
