/*
 * Maps a one-argument callback to one of three handlers chosen by classId. These handle a change
 * in the password-confirm field, a wallet selection by index, or delivery of the first address
 * from a List.
 */
package com.app.lutiwallet;

import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import java.util.List;

import androidx.compose.runtime.MutableState;

public final class ValueCallbackLambda implements Function1 {
    public final MutableState state;
    public final Object captured;
    public final int classId;

    /**
     * In this general form, captured must be a SharedPreferences for classId 1 or a Function1 for
     * ids above 1.
     */
    public ValueCallbackLambda(Object captured, MutableState state, int classId) {
        this.classId = classId;
        this.captured = captured;
        this.state = state;
    }

    /**
     * Fixes classId 0 and stores the input state in state and the error state in captured, which
     * is the order onPassConfirmChange receives them.
     */
    public ValueCallbackLambda(MutableState passConfirmInput, MutableState errorPassConfirm) {
        this.classId = 0;
        this.state = passConfirmInput;
        this.captured = errorPassConfirm;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return WalletAppPassFieldActions.onPassConfirmChange(
                        this.state, (MutableState)this.captured, (String)obj
                );
            case 1:
                // obj is unboxed as an Integer, so a null index throws NullPointerException.
                return WalletAppTabActions.selectWallet(
                        (SharedPreferences)this.captured, this.state, ((Integer)obj).intValue()
                );
            default:
                return QRScannerKt.deliverFirstAddress(
                        (Function1)this.captured, this.state, (List)obj
                );
        }
    }
}
