/*
 * Wraps one of several actions that need only a Context as a Kotlin no-argument function, and the
 * integer fixed at construction picks which action runs.
 */
package com.app.lutiwallet.pantallas;

import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * Four context-only actions; kinds 0 to 2 are explicit and any other value runs
 * showCreatePasswordFirst.
 */
public final class ContextAction implements Function0 {
    public final int kind;
    public final Context context;

    /**
     * The arguments come as context then kind, the reverse of the field order; negative kinds also
     * reach the default branch.
     */
    public ContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConfigOptionsActions.showVersion(this.context);
            case 1:
                return LoginFallbackActions.showPasswordHint(this.context);
            case 2:
                return ChatTabKt.openChatTerms(this.context);
            default:
                return LoginScreenKt.showCreatePasswordFirst(this.context);
        }
    }
}
