/*
 * Cleanup handle for a Compose DisposableEffect that unregisters a lifecycle observer from its
 * owner.
 */
package com.app.lutiwallet

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OnDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect's keys change or it leaves composition, so the observer
     * stops receiving events.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
