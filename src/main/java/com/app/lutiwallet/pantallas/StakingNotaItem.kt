/*
 * Supplies one lazy list item that holds the informational staking note, spaced from the item
 * above and placed on a barely visible rounded card.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StakingNotaItem {
    /**
     * List item with an 8.dp gap, then the staking note in a rounded Surface.
     */
    @Composable
    fun Content(lazyItemScope: LazyItemScope) {
            // 8.dp of extra gap above the note, added to any spacing the list puts between items.
            Spacer(Modifier.height(8.dp))
                // Faint white background; the note inside is ComposableSingletonsStakingScreen.notaContent.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = Color.White.copy(alpha = 0.03f),
                    content = ComposableSingletonsStakingScreen.notaContent
                )
    }
}
