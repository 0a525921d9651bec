package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

/**
 * Ids 0 to 4 call the WalletAppNavigationActions tab selectors. Any other id calls
 * WalletAppTabActions.backFromChat. All of them receive the same MutableIntState.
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
                return WalletAppNavigationActions.selectBilleteraTab(this.state);
            case 1:
                return WalletAppNavigationActions.selectTokensTab(this.state);
            case 2:
                return WalletAppNavigationActions.selectConversionTab(this.state);
            case 3:
                return WalletAppNavigationActions.selectStakingTab(this.state);
            case 4:
                return WalletAppNavigationActions.selectChatTab(this.state);
            default:
                return WalletAppTabActions.backFromChat(this.state);
        }
    }
}
