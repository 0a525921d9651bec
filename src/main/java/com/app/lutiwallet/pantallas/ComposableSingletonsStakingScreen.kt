package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once; StakingNotaItem reads lambda1 from here.
 */
internal object ComposableSingletonsStakingScreen {
    val lambda1: @Composable () -> Unit = { StakingNotaContent.Content() }
    /**
     * LazyItemScope receivers make lambda2 and lambda3 fit lazy list items.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = { StakingNotaItem.Content(this) }
    val lambda3: @Composable LazyItemScope.() -> Unit = { StakingEspacioFinalItem.Content(this) }
    val lambda4: @Composable RowScope.() -> Unit = { StakingDesestakearLabel.Content(this) }
    val lambda5: @Composable RowScope.() -> Unit = { StakingCancelarLabel.Content(this) }
}
