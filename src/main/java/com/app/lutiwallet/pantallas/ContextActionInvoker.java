/*
 * Holds a clipboard, a text and a context and, when run as a Kotlin no-argument callback, passes
 * all three to one of two copy actions picked by caseIndex.
 */
package com.app.lutiwallet.pantallas;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function0;

import android.content.Context;

public final class ContextActionInvoker implements Function0 {
    public final int caseIndex;
    /**
     * Final fields, so one instance always copies the same text; different text needs a new
     * instance.
     */
    public final Context context;
    public final String text;
    public final ClipboardManager clipboard;

    /**
     * Parameters arrive as clipboard, text, context and are handed on in that same order.
     */
    public ContextActionInvoker(ClipboardManager clipboard, String text, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.clipboard = clipboard;
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.caseIndex) {
            case 0:
                result = BilleteraClipboardActions.copyToClipboard(this.clipboard, this.text, this.context);
                break;
            // Any index other than 0 takes this branch, so 1 and -1 both run copyTokenToClipboard.
            default:
                result = TokensClipboardActions.copyTokenToClipboard(this.clipboard, this.text, this.context);
                break;
        }
        return result;
    }
}
