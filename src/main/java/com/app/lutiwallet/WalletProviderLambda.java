package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

/**
 * Ids 0 to 4 call the WalletApp$8$1 lambdas. Any other id calls WalletApp$9's lambda$35. All of
 * them receive the same MutableIntState.
 */
public final class WalletProviderLambda implements Function0 {
    public final MutableIntState state;
    public final int classId;

    public WalletProviderLambda(MutableIntState mutableIntState, int i) {
        this.classId = i;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MainActivityKt$WalletApp$8$1.WalletApp$lambda$37(this.state);
            case 1:
                return MainActivityKt$WalletApp$8$1.WalletApp$lambda$43(this.state);
            case 2:
                return MainActivityKt$WalletApp$8$1.WalletApp$lambda$55(this.state);
            case 3:
                return MainActivityKt$WalletApp$8$1.WalletApp$lambda$64(this.state);
            case 4:
                return MainActivityKt$WalletApp$8$1.WalletApp$lambda$67(this.state);
            default:
                return MainActivityKt$WalletApp$9.WalletApp$lambda$35(this.state);
        }
    }
}
