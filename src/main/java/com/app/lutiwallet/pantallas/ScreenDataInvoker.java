/*
 * Holds one String and three Object values and, run as a Kotlin no-argument callback, passes them
 * to one of five actions chosen by caseIndex; each case casts state1 to state3 to its own types,
 * so each constructor exists to store matching types for the index it serves. Two constructors fix
 * the index, at 3 and 0, and the five-argument one takes it from the caller.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.lutiwallet.viewmodel.WalletViewModel;
import com.google.firebase.database.DatabaseReference;

public final class ScreenDataInvoker implements Function0 {
    public final int caseIndex;
    public final Object state1;
    /**
     * The only typed field and passed to every action, though at different positions: first in
     * cases 1, 2 and the default, second in case 3, third in case 0.
     */
    public final String data;
    public final Object state2;
    public final Object state3;

    /**
     * Fixes caseIndex at 3, whose branch casts state1 to Function1, state2 to SharedPreferences
     * and state3 to MutableState, the order of these parameters.
     */
    public ScreenDataInvoker(Function1 callback, String data, SharedPreferences preferences, MutableState state) {
        this.caseIndex = 3;
        this.state1 = callback;
        this.data = data;
        this.state2 = preferences;
        this.state3 = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Object walletResult = BilleteraHeaderActions.loadWalletData((WalletViewModel) this.state1, (Context) this.state2, this.data, (SnapshotStateList) this.state3);
                return walletResult;
            case 1:
                Object preferenceResult = BilleteraFiatChoiceActions.savePreference(this.data, (SharedPreferences) this.state1, (MutableState) this.state2, (MutableState) this.state3);
                return preferenceResult;
            case 2:
                Object messageResult = ChatConversationActions.sendMessage(this.data, (DatabaseReference) this.state1, (MutableState) this.state2, (MutableState) this.state3);
                return messageResult;
            case 3:
                Object configResult = ConfigLanguageChoiceActions.selectIdioma((Function1) this.state1, this.data, (SharedPreferences) this.state2, (MutableState) this.state3);
                return configResult;
            default:
                Object conversionResult = ConversionCurrencyActions.selectCurrency(this.data, (MutableState) this.state1, (MutableState) this.state2, (MutableState) this.state3);
                return conversionResult;
        }
    }

    /**
     * Fixes caseIndex at 0, matching that branch's casts to WalletViewModel, Context and
     * SnapshotStateList.
     */
    public ScreenDataInvoker(WalletViewModel viewModel, Context context, String data, SnapshotStateList list) {
        this.caseIndex = 0;
        this.state1 = viewModel;
        this.state2 = context;
        this.data = data;
        this.state3 = list;
    }

    /**
     * For index 1 target must be a SharedPreferences, for 2 a DatabaseReference, and for 4 or any
     * other unnamed index a MutableState; with non-null states, passing 0 or 3 here makes invoke
     * throw ClassCastException.
     */
    public ScreenDataInvoker(String data, Object target, MutableState mutableState, MutableState mutableState2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.data = data;
        this.state1 = target;
        this.state2 = mutableState;
        this.state3 = mutableState2;
    }
}
