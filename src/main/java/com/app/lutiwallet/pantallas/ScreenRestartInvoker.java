/*
 * Holds the arguments of one composable call so the Compose runtime can run that call again; the
 * call is either ChatTab or ConfirmacionSlider, and both take a string, a boolean and a Function0.
 * invoke receives a Composer and an Integer, replays the stored arguments with bit 0 of the change
 * mask set, and returns Unit.
 */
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
public final class ScreenRestartInvoker implements Function2 {
    /**
     * The action-first constructor sets 1 and the text-first one sets 0; invoke treats any value
     * other than 0 as the slider.
     */
    public final int caseIndex;
    public final Function0 action;
    public final boolean flag;
    public final String text;
    /**
     * Change flags captured from the original call; each replay passes them with the lowest bit
     * forced on.
     */
    public final int changed;
    /**
     * Default-argument mask of the original call, passed back unchanged.
     */
    public final int defaults;

    /**
     * Action first and text third selects case 1, the ConfirmacionSlider path.
     */
    public ScreenRestartInvoker(Function0 action, boolean enabled, String text, int changed, int defaults) {
        this.caseIndex = 1;
        this.action = action;
        this.flag = enabled;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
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
                int changedFlags = this.changed;
                int defaultFlags = this.defaults;
                // ChatTab's restart: (direccionPropia, firebaseAuthReady, onVolver), composer, changed, defaults.
                ChatTabKt.ChatTab(this.text, this.flag, this.action, composer, changedFlags | 1, defaultFlags);
                result = kotlin.Unit.INSTANCE;
                break;
            // Mirrors case 0 but calls ConfirmacionSlider, whose parameters come in the order
            // action, enabled flag, text.
            default:
                Composer sliderComposer = (Composer) first;
                int sliderValue = ((Integer) second).intValue();
                int sliderChangedFlags = this.changed;
                int sliderDefaultFlags = this.defaults;
                ConfirmacionSliderKt.ConfirmacionSlider(this.action, this.flag, this.text, sliderComposer, sliderChangedFlags | 1, sliderDefaultFlags);
                result = Unit.INSTANCE;
                break;
        }
        // Both branches yield Unit, because the replayed composables return nothing.
        return result;
    }

    /**
     * Text first and action third selects case 0, the chat tab path. Both constructors fill the
     * same fields, so only the parameter order tells them apart.
     */
    public ScreenRestartInvoker(String direccionPropia, boolean firebaseAuthReady, Function0 onVolver, int changed, int defaults) {
        this.caseIndex = 0;
        this.text = direccionPropia;
        this.flag = firebaseAuthReady;
        this.action = onVolver;
        this.changed = changed;
        this.defaults = defaults;
    }
}
