package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.viewmodel.WalletViewModel;

import androidx.compose.runtime.MutableState;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final WalletViewModel viewModel;
    public final String direccionActiva;
    public final MutableState state;

    /**
     * Kind 0 runs the staking action; any other kind runs the token action, both with the same
     * view model, address and state.
     */
    public ViewModelAction(WalletViewModel viewModel, String direccionActiva, MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.direccionActiva = direccionActiva;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StakingScreenKt.onStakingCompleted(this.viewModel, this.direccionActiva, this.state);
            default:
                return TokensScreenKt.onTokenSent(this.viewModel, this.direccionActiva, this.state);
        }
    }
}
