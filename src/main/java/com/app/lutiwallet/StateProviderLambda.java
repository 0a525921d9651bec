package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Each classId maps to one no-argument lambda over the same state. Ids 0 to 5 are explicit and
 * every other id runs markPassCreated, so a new case needs a fresh id.
 */
public final class StateProviderLambda implements Function0 {
    public final MutableState state;
    public final int classId;

    public StateProviderLambda(MutableState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return WalletAppSeedPhraseActions.dismissNewSeedPhrase(this.state);
            case 1:
                return WalletAppTabActions.showRegistro(this.state);
            case 2:
                return WalletAppTabActions.logOut(this.state);
            case 3:
                return WalletAppTabActions.showConfig(this.state);
            case 4:
                return MainActivityKt.markAuthenticated(this.state);
            case 5:
                return MainActivityKt.closeConfig(this.state);
            default:
                return MainActivityKt.markPassCreated(this.state);
        }
    }
}
