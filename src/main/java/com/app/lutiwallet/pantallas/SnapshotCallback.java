package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Kind 0 merges a history list using a SnapshotStateList and Context; any other kind stores aliases from a
 * DataSnapshot using the contacts map and preferences.
 */
public final class SnapshotCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SnapshotCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BilleteraHistoryActions.mergeHistorial((SnapshotStateList) this.first, (Context) this.second, (List) obj);
            default:
                return ChatContactsSnapshotActions.storeContactAliases((SnapshotStateMap) this.first, (SharedPreferences) this.second, (DataSnapshot) obj);
        }
    }
}
