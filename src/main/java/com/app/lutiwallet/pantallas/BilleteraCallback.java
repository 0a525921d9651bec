package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.app.lutiwallet.viewmodel.WalletViewModel;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.Composer;

/**
 * Captures all billetera screen arguments plus changed, extraChanged and defaults to run
 * BilleteraScreen again.
 */
public final class BilleteraCallback implements Function2 {
    public final WalletViewModel viewModel;
    public final String firstText;
    public final String secondText;
    public final List items;
    public final int index;
    public final boolean flag;
    public final Function1 callback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Map values;
    public final int changed;
    public final int extraChanged;
    public final int defaults;

    public BilleteraCallback(WalletViewModel walletViewModel, String str, String str2, List list, int index, boolean flag, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Map map, int changed, int extraChanged, int defaults) {
        this.viewModel = walletViewModel;
        this.firstText = str;
        this.secondText = str2;
        this.items = list;
        this.index = index;
        this.flag = flag;
        this.callback = function1;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.values = map;
        this.changed = changed;
        this.extraChanged = extraChanged;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The three Function0 actions share a type, as do the two strings, so reordering them
        // still compiles but wires the wrong handlers.
        BilleteraScreenKt.BilleteraScreen(this.viewModel, this.firstText, this.secondText, this.items, this.index, this.flag, this.callback, this.firstAction, this.secondAction, this.thirdAction, this.values, (Composer) obj, this.changed | 1, this.extraChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
