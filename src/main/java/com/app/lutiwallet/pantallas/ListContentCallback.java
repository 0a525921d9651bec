/*
 * Wraps one list-building call as a Function1 that is invoked with a LazyListScope. Kind 0 builds
 * the contacts row through ChatConversationActions.buildContactsRow with a SnapshotStateList. Any
 * other kind fills the staking column through stakingColumnContent with a Map. The
 * SnapshotStateMap and the three states are passed through unchanged, in the same order, to either
 * target.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Builds list content from a LazyListScope argument; data is a SnapshotStateList for kind 0 and a Map for
 * any other kind.
 */
public final class ListContentCallback implements Function1 {
    public final int kind;
    public final SnapshotStateMap map;
    public final Object data;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * Kind is not checked against data: a Map passed with kind 0 fails the SnapshotStateList cast on invoke.
     */
    public ListContentCallback(SnapshotStateMap map, Object data, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.map = map;
        this.data = data;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        // The argument is cast to LazyListScope on both branches, so invoking with anything else
        // throws.
        switch (this.kind) {
            case 0:
                return ChatConversationActions.buildContactsRow(this.map, (SnapshotStateList) this.data, this.firstState, this.secondState, this.thirdState, (LazyListScope) scope);
            default:
                return StakingScreenKt.stakingColumnContent(this.map, (Map) this.data, this.firstState, this.secondState, this.thirdState, (LazyListScope) scope);
        }
    }
}
