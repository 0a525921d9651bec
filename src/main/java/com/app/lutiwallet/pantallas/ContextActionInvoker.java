package com.app.lutiwallet.pantallas;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * Copies text through the given clipboard, with the Context passed along. Index 0 serves the
 * Billetera screen; any other value serves the tokens screen.
 */
public final class ContextActionInvoker implements Function0 {
    public final int caseIndex;
    public final Context state;
    public final String state1;
    public final ClipboardManager state2;

    /**
     * Parameters arrive as clipboard, text, context and are handed on in that same order from
     * state2, state1, state.
     */
    public ContextActionInvoker(ClipboardManager clipboard, String text, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state2 = clipboard;
        this.state1 = text;
        this.state = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = BilleteraClipboardActions.copyToClipboard(this.state2, this.state1, this.state);
                break;
            default:
                result = TokensClipboardActions.copyTokenToClipboard(this.state2, this.state1, this.state);
                break;
        }
        return result;
    }
}
