package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * volverIcon and invertirIcon take no receiver; maxLabel and continuarLabel need a RowScope from a button.
 */
internal object ComposableSingletonsSwapScreen {
    val volverIcon: @Composable () -> Unit = { SwapVolverIcon.Content() }
    val invertirIcon: @Composable () -> Unit = { SwapInvertirIcon.Content() }
    val maxLabel: @Composable RowScope.() -> Unit = { SwapMaxLabel.Content(this) }
    val continuarLabel: @Composable RowScope.() -> Unit = { SwapContinuarLabel.Content(this) }
}
