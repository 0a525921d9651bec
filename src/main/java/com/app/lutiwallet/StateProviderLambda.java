package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Each classId maps to one no-argument lambda over the same state. Ids 0 to 5 are explicit and
 * every other id runs WalletApp$lambda$83, so a new case needs a fresh id.
 */
public final class StateProviderLambda implements Function0 {
    public final MutableState state;
    public final int classId;

    public StateProviderLambda(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MainActivityKt$WalletApp$20.WalletApp$lambda$18(this.state);
            case 1:
                return MainActivityKt$WalletApp$9.WalletApp$lambda$32(this.state);
            case 2:
                return MainActivityKt$WalletApp$9.WalletApp$lambda$41(this.state);
            case 3:
                return MainActivityKt$WalletApp$9.WalletApp$lambda$53(this.state);
            case 4:
                return MainActivityKt.WalletApp$lambda$65(this.state);
            case 5:
                return MainActivityKt.WalletApp$lambda$81(this.state);
            default:
                return MainActivityKt.WalletApp$lambda$83(this.state);
        }
    }
}
