/*
 * Adapts a one-argument UI callback, mostly for text-field changes. It pairs the argument received
 * at call time with one value captured at construction, and the integer kind picks the handler.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ScreenCallback implements Function1 {
    public final int kind;
    /**
     * A MutableState for kinds 0 to 7; for any other kind it is a String, passed as the first
     * argument to saveToken.
     */
    public final Object value;

    public ScreenCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ChatAliasFieldActions.onAliasChange((MutableState) this.value, (String) obj);
            case 1:
                return ChatConversationActions.updateNuevoContacto((MutableState) this.value, (String) obj);
            case 2:
                return ChatConversationActions.updateMensajeInput((MutableState) this.value, (String) obj);
            case 3:
                return ConfigOptionsActions.onConfigValueChange((MutableState) this.value, (String) obj);
            case 4:
                // Only kind 4 receives a Float (the slider value) instead of a String.
                return ConfirmacionSliderKt.onSliderChange((MutableState) this.value, (Float) obj);
            case 5:
                return ConversionTabKt.onMontoSolChange((MutableState) this.value, (String) obj);
            case 6:
                return ConversionTabKt.onMontoFiatChange((MutableState) this.value, (String) obj);
            case 7:
                return CrearPasswordScreenKt.onPasswordChange((MutableState) this.value, (String) obj);
            // Kinds above 7 and negative kinds land here, so both the captured value and the
            // incoming object must be Strings.
            default:
                return ChatPushTokenActions.saveToken((String) this.value, (String) obj);
        }
    }
}
