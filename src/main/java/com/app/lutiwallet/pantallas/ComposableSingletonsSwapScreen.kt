package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * lambda1 and lambda2 take no receiver; lambda3 and lambda4 need a RowScope from a button.
 */
internal object ComposableSingletonsSwapScreen {
    val lambda1: @Composable () -> Unit = { SwapVolverIcon.Content() }
    val lambda2: @Composable () -> Unit = { SwapInvertirIcon.Content() }
    val lambda3: @Composable RowScope.() -> Unit = { SwapMaxLabel.Content(this) }
    val lambda4: @Composable RowScope.() -> Unit = { SwapContinuarLabel.Content(this) }
}
