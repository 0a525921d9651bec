/*
 * Holds no captured state: invoke returns the result of ignoreUpdateDismiss for classId 0 and of
 * AuthUtilsKt.ignoreBiometricError for any other id.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.utils.AuthUtilsKt;

public final class SupplierLambda implements Function0 {
    public final int classId;

    public SupplierLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return MainActivityKt.ignoreUpdateDismiss();
            default:
                return AuthUtilsKt.ignoreBiometricError();
        }
    }
}
