package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once, so callers get the same instance across recompositions.
 */
internal object ComposableSingletonsRegistroScreen {
    val lambda1: @Composable RowScope.() -> Unit = { RegistroScreenLambda1.Content(this) }
    val lambda2: @Composable RowScope.() -> Unit = { RegistroScreenLambda2.Content(this) }
    /**
     * Unlike the others, lambda3 has no receiver.
     */
    val lambda3: @Composable () -> Unit = { RegistroScreenLambda3.Content() }
    val lambda4: @Composable RowScope.() -> Unit = { RegistroScreenLambda4.Content(this) }
    val lambda5: @Composable RowScope.() -> Unit = { RegistroScreenLambda5.Content(this) }
}
