/*
 * Routes a single-argument call to one of three handlers by classId. It marks a token ready on a
 * MainActivity, reports an available update into a MutableState, or shuts down an executor from a
 * disposable-effect scope.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.ExecutorService;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class DispatchLambda implements Function1 {
    public final Object captured;
    public final int classId;

    public DispatchLambda(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MainActivity.markTokenReady((MainActivity)this.captured, (String)obj);
            case 1:
                return MainActivityKt.onUpdateAvailable((MutableState)this.captured, (String)obj);
            // Any classId other than 0 or 1 lands here, so captured must be an ExecutorService.
            default:
                return QRScannerKt.shutdownOnDispose(
                        (ExecutorService)this.captured, (DisposableEffectScope)obj);
        }
    }
}
