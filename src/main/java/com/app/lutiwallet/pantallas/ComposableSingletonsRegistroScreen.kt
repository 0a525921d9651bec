package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once, so callers get the same instance across recompositions.
 */
internal object ComposableSingletonsRegistroScreen {
    val lambda1: @Composable RowScope.() -> Unit = RegistroScreenComposableSingletons.lambda1
    val lambda2: @Composable RowScope.() -> Unit = RegistroScreenComposableSingletons.lambda2
    /**
     * Unlike the others, lambda3 has no receiver.
     */
    val lambda3: @Composable () -> Unit = RegistroScreenComposableSingletons.lambda3
    val lambda4: @Composable RowScope.() -> Unit = { RegistroImportarLabel.Content(this) }
    val lambda5: @Composable RowScope.() -> Unit = { RegistroVolverLabel.Content(this) }
}
