package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once; StakingScreenLambda2 reads lambda1 from here.
 */
internal object ComposableSingletonsStakingScreen {
    val lambda1: @Composable () -> Unit = { StakingScreenLambda1.Content() }
    /**
     * LazyItemScope receivers make lambda2 and lambda3 fit lazy list items.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = { StakingScreenLambda2.Content(this) }
    val lambda3: @Composable LazyItemScope.() -> Unit = { StakingScreenLambda3.Content(this) }
    val lambda4: @Composable RowScope.() -> Unit = { StakingScreenLambda4.Content(this) }
    val lambda5: @Composable RowScope.() -> Unit = { StakingScreenLambda5.Content(this) }
}
