/*
 * Wraps one captured object and a fixed flag value as a two-argument function that renders one of
 * four composables, picked by classId, when it is invoked with a Composer.
 */
package com.app.lutiwallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.app.lutiwallet.pantallas.ChatTabKt;
import com.app.lutiwallet.pantallas.CrearPasswordScreenKt;
import com.app.lutiwallet.viewmodel.WalletViewModel;

import androidx.compose.runtime.Composer;

public final class ComposeContentLambda implements Function2 {
    public final Object captured;
    public final int changedFlags;
    /**
     * Set once in the constructor. The values 0, 1 and 2 pick WalletContent, QRScannerView and
     * PantallaPrincipalChat.
     */
    public final int classId;

    /**
     * captured must suit the case that classId picks: a WalletViewModel, a Function1, a String or
     * a Function0. A mismatch throws ClassCastException only when invoke runs, not here.
     */
    public ComposeContentLambda(Object captured, int changedFlags, int classId) {
        this.classId = classId;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        // The second argument is never read. Every case passes changedFlags | 1, and any classId
        // other than 0 to 2 renders CrearPasswordScreen.
        switch (this.classId) {
            case 0:
                // OR-ing 1 sets the low bit, so flags 4 become 5, while flags of 5 stay 5.
                MainActivityKt.WalletContent((WalletViewModel)this.captured, (Composer)composer, this.changedFlags | 1);
                return Unit.INSTANCE;
            case 1:
                QRScannerKt.QRScannerView((Function1)this.captured, (Composer)composer, this.changedFlags | 1);
                return Unit.INSTANCE;
            case 2:
                ChatTabKt.PantallaPrincipalChat((String)this.captured, (Composer)composer, this.changedFlags | 1);
                return Unit.INSTANCE;
            default:
                CrearPasswordScreenKt.CrearPasswordScreen((Function0)this.captured, (Composer)composer, this.changedFlags | 1);
                return Unit.INSTANCE;
        }
    }
}
