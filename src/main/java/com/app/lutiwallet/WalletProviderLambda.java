/*
 * Builds the no-argument tab actions over one shared selected-tab counter. Each instance binds
 * that counter to a single action chosen by classId, so each action needs its own instance.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

/**
 * Ids 0 to 4 call the WalletAppNavigationActions tab selectors. Any other id calls
 * WalletAppTabActions.backFromChat. All of them receive the same MutableIntState.
 */
public final class WalletProviderLambda implements Function0 {
    public final MutableIntState tabSeleccionada;
    /**
     * Read only in invoke. Ids 0 through 4 map in order to the Billetera, Tokens, Conversion,
     * Staking and Chat tabs.
     */
    public final int classId;

    public WalletProviderLambda(MutableIntState tabSeleccionada, int classId) {
        this.classId = classId;
        this.tabSeleccionada = tabSeleccionada;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return WalletAppNavigationActions.selectBilleteraTab(this.tabSeleccionada);
            case 1:
                return WalletAppNavigationActions.selectTokensTab(this.tabSeleccionada);
            case 2:
                return WalletAppNavigationActions.selectConversionTab(this.tabSeleccionada);
            case 3:
                return WalletAppNavigationActions.selectStakingTab(this.tabSeleccionada);
            case 4:
                return WalletAppNavigationActions.selectChatTab(this.tabSeleccionada);
            default:
                // Reached by any id outside 0 to 4, negative ids included.
                return WalletAppTabActions.backFromChat(this.tabSeleccionada);
        }
    }
}
