/*
 * A lazy list item made only of a spacer. Its content signature takes the LazyItemScope that
 * LazyListScope.item hands to item content.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StakingEspacioFinalItem {
    @Composable
    fun Content(lazyItemScope: LazyItemScope) {
            // Draws nothing but an 80.dp blank gap inside a lazy list item.
            Spacer(Modifier.height(80.dp))
    }
}
