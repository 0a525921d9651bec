package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once; StakingNotaItem reads notaContent from here.
 */
internal object ComposableSingletonsStakingScreen {
    val notaContent: @Composable () -> Unit = { StakingNotaContent.Content() }
    /**
     * LazyItemScope receivers make notaItem and espacioFinalItem fit lazy list items.
     */
    val notaItem: @Composable LazyItemScope.() -> Unit = { StakingNotaItem.Content(this) }
    val espacioFinalItem: @Composable LazyItemScope.() -> Unit = { StakingEspacioFinalItem.Content(this) }
    val desestakearLabel: @Composable RowScope.() -> Unit = { StakingDesestakearLabel.Content(this) }
    val cancelarLabel: @Composable RowScope.() -> Unit = { StakingCancelarLabel.Content(this) }
}
