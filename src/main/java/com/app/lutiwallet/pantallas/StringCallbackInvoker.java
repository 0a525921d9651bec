/*
 * A one-argument Kotlin callback that casts its argument to String and passes it, after a field
 * state and an error state, to one of six change handlers chosen by caseIndex, returning the
 * handler's result.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class StringCallbackInvoker implements Function1 {
    public final int caseIndex;
    public final MutableState field;
    public final MutableState error;

    public StringCallbackInvoker(MutableState field, MutableState error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.field = field;
        this.error = error;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;
        int index = this.caseIndex;
        // The cast runs before the switch, so a non-String argument throws ClassCastException
        // whatever the index; null passes the cast unchanged to the handler.
        String text = (String) value;
        switch (index) {
            case 0:
                result = BilleteraSendFormActions.onDireccionChanged(this.field, this.error, text);
                break;
            case 1:
                result = BilleteraSendFormActions.onMontoChanged(this.field, this.error, text);
                break;
            case 2:
                result = StakingDialogAmountActions.onAmountChanged(this.field, this.error, text);
                break;
            case 3:
                result = TokensSendFormActions.onDestinoChanged(this.field, this.error, text);
                break;
            case 4:
                result = TokensSendFormActions.onMontoChanged(this.field, this.error, text);
                break;
            // Index 5 and any other value not listed run onRegistroFieldChanged.
            default:
                result = RegistroScreenKt.onRegistroFieldChanged(this.field, this.error, text);
                break;
        }
        return result;
    }
}
