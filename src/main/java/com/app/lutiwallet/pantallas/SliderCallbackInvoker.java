package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

/**
 * A two-argument recompose callback. The constructor chosen fixes the case; there is no index
 * parameter.
 */
public final class SliderCallbackInvoker implements a5.e_2 {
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
                l0.m_2 composer = (l0.m_2) first;
                // The second argument must be a non-null Integer; unboxing a null throws
                // NullPointerException.
                int intValue = ((Integer) second).intValue();
                // The stored flags go out unchanged on every call; only the composer and the
                // integer vary per invocation.
                int changedFlags = this.state3;
                int defaultFlags = this.state4;
                result = ChatTabKt.recomposeChatButton(this.state, this.state1, this.state2, changedFlags, defaultFlags, composer, intValue);
                break;
            default:
                l0.m_2 sliderComposer = (l0.m_2) first;
                int sliderValue = ((Integer) second).intValue();
                int sliderChangedFlags = this.state3;
                int sliderDefaultFlags = this.state4;
                result = ConfirmacionSliderKt.recomposeConfirmacionSlider(this.state, this.state1, this.state2, sliderChangedFlags, sliderDefaultFlags, sliderComposer, sliderValue);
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
