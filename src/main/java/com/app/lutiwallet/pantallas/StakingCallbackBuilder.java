package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import com.app.lutiwallet.modelo.Token;

import java.util.List;

import androidx.compose.runtime.Composer;

/**
 * Captures every argument of the staking dialog so StakingDialog can run it again with the
 * same values; changed and defaults pass through untouched.
 */
public final class StakingCallbackBuilder implements Function2 {
    public final ProtocoloStaking protocolo;
    public final String firstText;
    public final double firstAmount;
    public final double secondAmount;
    public final Token token;
    public final String secondText;
    public final String thirdText;
    public final double thirdAmount;
    public final List items;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;
    public final int defaults;

    public StakingCallbackBuilder(ProtocoloStaking protocoloStaking, String firstText, double firstAmount, double secondAmount, Token token, String secondText, String thirdText, double thirdAmount, List list, Function0 function0, Function0 function02, int changed, int defaults) {
        this.protocolo = protocoloStaking;
        this.firstText = firstText;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.token = token;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdAmount = thirdAmount;
        this.items = list;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Argument order must mirror StakingDialog: the three doubles and three strings can be
        // swapped without any type error. Its eleven parameters take two change-flag ints, so
        // defaults is passed in the second one.
        StakingScreenKt.StakingDialog(this.protocolo, this.firstText, this.firstAmount, this.secondAmount, this.token, this.secondText, this.thirdText, this.thirdAmount, this.items, this.firstAction, this.secondAction, (Composer) obj, this.changed | 1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
