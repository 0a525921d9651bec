/*
 * Draws a downward-arrow icon followed by the word "Desestakear" as a button's content. Both are
 * kept small so the compact 12.sp label and the 14.dp icon sit together.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Botón desestakear */
internal object StakingDesestakearLabel {
    /**
     * Unstake button content; icon and label line up in the button's RowScope.
     */
    @Composable
    fun Content(buttonScope: RowScope) {
            // The null content description marks the arrow as decorative, so accessibility
            // services read only the label text.
            Icon(Icons.Rounded.ArrowDownward, null, Modifier.size(14.dp))
            // 4.dp separates the 14.dp icon from the 12.sp label.
            Spacer(Modifier.width(4.dp))
            // No colour is set, so the text takes the button's content colour.
            Text("Desestakear", fontSize = 12.sp)
        }
}
