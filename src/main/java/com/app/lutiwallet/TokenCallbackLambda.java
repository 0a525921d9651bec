package com.app.lutiwallet;

import kotlin.jvm.functions.Function1;

import com.app.lutiwallet.modelo.Token;

import androidx.compose.runtime.MutableIntState;

public final class TokenCallbackLambda implements Function1 {
    public final MutableIntState tabSeleccionada;
    public final int classId;

    public TokenCallbackLambda(MutableIntState tabSeleccionada, int classId) {
        this.classId = classId;
        this.tabSeleccionada = tabSeleccionada;
    }

    @Override
    public final Object invoke(Object token) {
        // classId 0 selects backFromTokens and every other id selects backAfterTokenSent. The
        // argument must be a Token or null, or the cast throws.
        switch (this.classId) {
            case 0:
                return WalletAppTabActions.backFromTokens(this.tabSeleccionada, (Token)token);
            default:
                return WalletAppTabActions.backAfterTokenSent(this.tabSeleccionada, (Token)token);
        }
    }
}
