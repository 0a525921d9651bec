/*
 * Turns one of three no-argument actions into a Function0. Two of them cancel or dismiss a
 * password prompt over three states. The third downloads an update using a Context, a download
 * flag and an observed URL state.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ProviderLambda implements Function0 {
    public final int classId;
    public final Object captured;
    public final MutableState state;
    public final State trackedState;

    /**
     * Always yields classId 2, which invoke serves from its default branch.
     */
    public ProviderLambda(Context context, MutableState descargando, State updateUrl) {
        this.classId = 2;
        this.captured = context;
        this.state = descargando;
        this.trackedState = updateUrl;
    }

    /**
     * Pass classId 0 to cancel or 1 to dismiss. Any other value would route these states into
     * downloadUpdate, where the cast to Context would throw.
     */
    public ProviderLambda(
            MutableState pedirPass, MutableState passInput, MutableState errorPass, int classId
    ) {
        this.classId = classId;
        this.state = pedirPass;
        this.captured = passInput;
        this.trackedState = errorPass;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return WalletAppPassPromptActions.cancelPassPrompt(
                        this.state, (MutableState)this.captured, (MutableState)this.trackedState
                );
            case 1:
                return MainActivityKt.dismissPassPrompt(
                        this.state, (MutableState)this.captured, (MutableState)this.trackedState
                );
            default:
                return WalletAppUpdateActions.downloadUpdate(
                        (Context)this.captured, this.state, this.trackedState
                );
        }
    }
}
