package com.app.lutiwallet.pantallas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * A two-argument recompose callback. The constructor chosen fixes the case; there is no index
 * parameter.
 */
public final class SliderCallbackInvoker implements Function2 {
    public final int caseIndex;
    public final Function0 state;
    public final boolean state1;
    public final String state2;
    public final int state3;
    public final int state4;

    /**
     * Action first and text third selects case 1, the ConfirmacionSlider path.
     */
    public SliderCallbackInvoker(Function0 action, boolean enabled, String text, int changed, int defaults) {
        this.caseIndex = 1;
        this.state = action;
        this.state1 = enabled;
        this.state2 = text;
        this.state3 = changed;
        this.state4 = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) first;
                // The second argument must be a non-null Integer; unboxing a null throws
                // NullPointerException.
                int intValue = ((Integer) second).intValue();
                // The stored flags go out unchanged on every call; only the composer and the
                // integer vary per invocation.
                int changedFlags = this.state3;
                int defaultFlags = this.state4;
                // ChatTab's restart: (direccionPropia, firebaseAuthReady, onVolver), composer, changed, defaults.
                ChatTabKt.ChatTab(this.state2, this.state1, this.state, composer, changedFlags | 1, defaultFlags);
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                Composer sliderComposer = (Composer) first;
                int sliderValue = ((Integer) second).intValue();
                int sliderChangedFlags = this.state3;
                int sliderDefaultFlags = this.state4;
                ConfirmacionSliderKt.ConfirmacionSlider(this.state, this.state1, this.state2, sliderComposer, sliderChangedFlags | 1, sliderDefaultFlags);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    /**
     * Text first and action third selects case 0, the chat button path. Both constructors fill the
     * same fields, so only the parameter order tells them apart.
     */
    public SliderCallbackInvoker(String text, boolean enabled, Function0 action, int changed, int defaults) {
        this.caseIndex = 0;
        this.state2 = text;
        this.state1 = enabled;
        this.state = action;
        this.state3 = changed;
        this.state4 = defaults;
    }
}
