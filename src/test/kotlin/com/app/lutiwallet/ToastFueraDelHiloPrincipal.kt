/*
 * Replaces Robolectric's handling of the Toast constructor so a Toast can be built on a thread
 * without a looper. When no looper is passed and the current thread has none, one is prepared on
 * that thread, and then the real constructor runs unchanged.
 */
package com.app.lutiwallet

import android.content.Context
import android.os.Looper
import android.widget.Toast
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowToast

/**
 * The Compose test runs the screens' coroutines on its own UI thread (Swing's; on a device it is the
 * main thread), so a Toast shown from one is made there: that thread gets a looper first.
 * Registered in robolectric.properties.
 */
@Implements(Toast::class)
class ToastFueraDelHiloPrincipal : ShadowToast() {
    /**
     * Robolectric injects the Toast being built; the real constructor is invoked on it.
     */
    @RealObject private lateinit var real: Toast

    // Toast(context) delegates to Toast(context, looper), which needs the looper
    @Implementation
    fun __constructor__(context: Context, looper: Looper?) {
        // Looper.prepare fails on a thread that already has a looper, hence the check.
        if (looper == null && Looper.myLooper() == null) Looper.prepare()
        Shadow.invokeConstructor(Toast::class.java, real, ClassParameter.from(Context::class.java, context),
            ClassParameter.from(Looper::class.java, looper))
    }
}
