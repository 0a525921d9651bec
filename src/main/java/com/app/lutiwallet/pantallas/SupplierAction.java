package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

/**
 * Stateless suppliers chosen by kind; 0 to 3 are explicit and every other value returns the empty
 * token action.
 */
public final class SupplierAction implements Function0 {
    public final int kind;

    public SupplierAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return BilleteraScreenKt$BilleteraScreen$1.emptyResult();
        }
        if (kind == 1) {
            return BilleteraScreenKt$BilleteraScreen$2$1.noOp();
        }
        if (kind == 2) {
            return BilleteraScreenKt$BilleteraScreen$8$1$1$3$4$1.unitResult();
        }
        if (kind == 3) {
            return ChatTabKt.emptyChatAction();
        }
        return TokensScreenKt.emptyTokenAction();
    }
}
