/*
 * Dispatches a single MutableState to one of thirty actions from the Billetera, Chat, Config,
 * Swap, Tokens, Conversion, Registro and Staking action groups; each instance is a Kotlin
 * no-argument callback whose action is fixed by caseIndex, and invoke returns whatever the chosen
 * action returns.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ScreenActionInvoker implements Function0 {
    /**
     * Final and set once, so an instance always runs the same action; opening and closing the
     * moneda menu, for example, take two instances built with indexes 1 and 2.
     */
    public final int caseIndex;
    /**
     * Every branch receives this same reference, so both members of an open/close pair must be
     * built around one shared MutableState to act on the same value.
     */
    public final MutableState state;

    public ScreenActionInvoker(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Several indexes form open/close or show/hide pairs: 1 and 2, 11 and 12, 14 and 15, 16
        // and 17, 19 and 20, 25 and 26, 27 and 28, and, not adjacent, 4 and 8 or 5 and 7; passing
        // the wrong member of a pair still compiles and runs, only with the opposite action.
        switch (this.caseIndex) {
            case 0:
                result = BilleteraTxDetailActions.clearTxSeleccion(this.state);
                break;
            case 1:
                result = BilleteraHeaderActions.openMonedaMenu(this.state);
                break;
            case 2:
                result = BilleteraHeaderActions.closeMonedaMenu(this.state);
                break;
            case 3:
                result = BilleteraHeaderActions.closeMenu(this.state);
                break;
            case 4:
                result = BilleteraSendReceiveActions.openReceiveDialog(this.state);
                break;
            case 5:
                result = BilleteraSendReceiveActions.openSendOptions(this.state);
                break;
            case 6:
                result = BilleteraSendReceiveActions.openCamera(this.state);
                break;
            case 7:
                result = BilleteraSendReceiveActions.closeSendOptions(this.state);
                break;
            case 8:
                result = BilleteraReceiveDialogActions.closeReceiveDialog(this.state);
                break;
            case 9:
                result = ChatContactMenuCloseActions.hideContactMenu(this.state);
                break;
            case 10:
                result = ChatBlockedDialogActions.closeBlockedDialog(this.state);
                break;
            case 11:
                result = ConfigOptionsActions.openConfigDialog(this.state);
                break;
            case 12:
                result = ConfigOptionsActions.closeConfigDialog(this.state);
                break;
            case 13:
                result = ConfigLanguageMenuActions.closeLanguageMenu(this.state);
                break;
            case 14:
                result = SwapFormActions.openOrigenMenu(this.state);
                break;
            case 15:
                result = SwapFormActions.closeOrigenMenu(this.state);
                break;
            case 16:
                result = SwapFormActions.openDestinoMenu(this.state);
                break;
            case 17:
                result = SwapFormActions.closeDestinoMenu(this.state);
                break;
            case 18:
                result = TokensReceiveDialogActions.clearTokenParaRecibir(this.state);
                break;
            case 19:
                result = BilleteraScreenKt.showBilleteraDialog(this.state);
                break;
            case 20:
                result = BilleteraScreenKt.hideBilleteraDialog(this.state);
                break;
            case 21:
                result = BilleteraScreenKt.closeCamera(this.state);
                break;
            case 22:
                result = ChatTabKt.openBlockedDialog(this.state);
                break;
            case 23:
                result = ChatTabKt.closeBlockedAfterUnblock(this.state);
                break;
            case 24:
                result = ChatTabKt.dismissBlockedDialog(this.state);
                break;
            case 25:
                result = ConversionTabKt.openConversionMenu(this.state);
                break;
            case 26:
                result = ConversionTabKt.closeConversionMenu(this.state);
                break;
            case 27:
                result = RegistroScreenKt.showImportForm(this.state);
                break;
            case 28:
                result = RegistroScreenKt.hideImportForm(this.state);
                break;
            // Every index not matched above reaches this branch, so 29, 30 and -1 all run
            // closeStakingDialog; a new case added as 29 would silently take that index away from
            // callers relying on this default.
            default:
                result = StakingScreenKt.closeStakingDialog(this.state);
                break;
        }
        return result;
    }
}
