/*
 * Routes a Play services task failure to one of two loggers, chosen by the kind fixed at
 * construction.
 */
package com.app.lutiwallet.pantallas;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallback implements OnFailureListener {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                ChatPushTokenActions.logTokenError(exc);
                return;
            // Every kind other than 0, including negatives, is logged as a save error.
            default:
                ChatPushTokenActions.logSaveError(exc);
                return;
        }
    }
}
