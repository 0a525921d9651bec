/*
 * Pairs a boolean with captured state as a no-argument function for one of two actions. The
 * constructor used fixes the kind, and the two constructors differ in whether the middle argument
 * is a String or a MutableState.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object value;
    public final MutableState state;

    public ToggleAction(boolean flag, String contacto, MutableState destinoInput) {
        this.kind = 0;
        this.flag = flag;
        this.value = contacto;
        this.state = destinoInput;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChatConversationActions.updateDestinoInput(this.flag, (String) this.value, this.state);
            default:
                // For kind 1, state holds sentido and value holds montoNuevo, and they are passed
                // in that order.
                return ConversionTabKt.toggleConversion(this.flag, this.state, (MutableState) this.value);
        }
    }

    public ToggleAction(boolean flag, MutableState sentido, MutableState montoNuevo) {
        this.kind = 1;
        this.flag = flag;
        this.state = sentido;
        this.value = montoNuevo;
    }
}
