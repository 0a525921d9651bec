package com.app.lutiwallet.pantallas;

import Y.ColumnScope;

import java.util.Map;

import a5.Function1;
import l0.MutableState;
import v0.ChatViewModel;
import v0.History;

/**
 * Builds column content from a ColumnScope argument; data is a History for kind 0 and a Map for
 * any other kind.
 */
public final class StakingCallback implements Function1 {
    public final int kind;
    public final ChatViewModel viewModel;
    public final Object data;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * Kind is not checked against data: a Map passed with kind 0 fails the History cast on invoke.
     */
    public StakingCallback(ChatViewModel chatViewModel, Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.viewModel = chatViewModel;
        this.data = obj;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // a5.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ChatTabKt$PantallaPrincipalChat$7.buildContactsRow(this.viewModel, (History) this.data, this.firstState, this.secondState, this.thirdState, (ColumnScope) obj);
            default:
                return StakingScreenKt.stakingColumnContent(this.viewModel, (Map) this.data, this.firstState, this.secondState, this.thirdState, (ColumnScope) obj);
        }
    }
}
