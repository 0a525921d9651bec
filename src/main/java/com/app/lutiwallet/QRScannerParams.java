/*
 * Bundles a camera provider, a Compose state and a one-argument callback into one value. The
 * fields use raw types, so whoever reads them has to cast.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * Holds three final references that are set once in the constructor and never reassigned.
 */
public final class QRScannerParams {
    public final Function1 callback;
    public final ProcessCameraProvider provider;
    public final MutableState state;

    /**
     * The arguments come in a different order from the field declarations.
     */
    public QRScannerParams(ProcessCameraProvider provider, MutableState state, Function1 callback) {
        this.provider = provider;
        this.state = state;
        this.callback = callback;
    }
}
