/*
 * Holds the arguments for one of two single-argument callbacks. One activates a wallet by index
 * from stored preferences and UI states. The other builds a camera preview for a Context. Each
 * constructor fixes classId and spreads its arguments over the same generic fields, and invoke
 * casts them back in the layout that constructor used.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.compose.runtime.MutableState;

public final class DeferredInitLambda implements Function1 {
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Holds walletActualIdx for classId 0 and yaLeido for classId 1. It is passed as the second
     * argument of activateWallet and as the fourth argument of createPreviewView.
     */
    public final MutableState state;
    public final Object lastArg;

    public DeferredInitLambda(
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture,
            ExecutorService executor,
            LifecycleOwner lifecycleOwner,
            MutableState yaLeido,
            Function1 onResultado
    ) {
        // This constructor takes no classId, so the camera path is always 1, which invoke serves
        // from its default branch.
        this.classId = 1;
        this.firstArg = cameraProviderFuture;
        this.secondArg = executor;
        this.thirdArg = lifecycleOwner;
        this.state = yaLeido;
        this.lastArg = onResultado;
    }

    public DeferredInitLambda(
            SharedPreferences prefsSeguras,
            MutableState walletActualIdx,
            MutableState mostrandoRegistro,
            MutableState tabSeleccionada,
            MutableState mostrarConfig
    ) {
        // The fields are filled in a different order from the parameters. walletActualIdx goes
        // into state, not secondArg, and invoke reads each field back under that same mapping.
        this.classId = 0;
        this.firstArg = prefsSeguras;
        this.state = walletActualIdx;
        this.secondArg = mostrandoRegistro;
        this.thirdArg = tabSeleccionada;
        this.lastArg = mostrarConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // obj is the wallet index and is unboxed as an Integer. A null argument throws
                // NullPointerException, and a non-Integer argument throws ClassCastException,
                // before activateWallet runs.
                return MainActivityKt.activateWallet(
                        (SharedPreferences)this.firstArg,
                        this.state,
                        (MutableState)this.secondArg,
                        (MutableState)this.thirdArg,
                        (MutableState)this.lastArg,
                        ((Integer)obj).intValue()
                );
            default:
                // Every classId other than 0 lands here, so these casts assume the camera-future
                // constructor. The argument must be a Context.
                return QRScannerKt.createPreviewView(
                        (ListenableFuture<ProcessCameraProvider>)this.firstArg,
                        (ExecutorService)this.secondArg,
                        (LifecycleOwner)this.thirdArg,
                        this.state,
                        (Function1)this.lastArg,
                        (Context)obj
                );
        }
    }
}
