/*
 * Forwards a Play services task result, unchanged, to one of three handlers together with the
 * stored callback; the kind picks the handler.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    /**
     * Typed as Function1 but cast by kind: a SnapshotCallback for 0, a ScreenCallback for 1 and a
     * ScreenCallbackInvoker otherwise; a mismatch throws a ClassCastException on success.
     */
    public final Function1 callback;

    public SuccessCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ChatContactsSnapshotActions.accept((SnapshotCallback) this.callback, obj);
                return;
            case 1:
                ChatPushTokenActions.notifyCallback((ScreenCallback) this.callback, obj);
                return;
            default:
                ChatTabKt.onChatTaskSuccess((ScreenCallbackInvoker) this.callback, obj);
                return;
        }
    }
}
