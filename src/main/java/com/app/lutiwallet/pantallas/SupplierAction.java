/*
 * Supplies the result of one of five argument-free calls, chosen by the kind fixed at
 * construction.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

public final class SupplierAction implements Function0 {
    public final int kind;

    public SupplierAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return BilleteraHistoryActions.emptyResult();
        }
        if (kind == 1) {
            return BilleteraHeaderActions.noOp();
        }
        if (kind == 2) {
            return BilleteraSendFormNoOpActions.unitResult();
        }
        if (kind == 3) {
            return ChatTabKt.emptyChatAction();
        }
        // Any kind outside 0 to 3, including negatives, falls through to the token call.
        return TokensScreenKt.emptyTokenAction();
    }
}
