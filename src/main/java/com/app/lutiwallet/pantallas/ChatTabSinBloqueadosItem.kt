/*
 * Draws the gray "No tienes usuarios bloqueados." text as the content of one lazy list item. It is
 * wrapped by sinBloqueadosItem, and its itemScope argument is not read.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatTabSinBloqueadosItem {
    /**
     * The LazyItemScope parameter means this body is the content of one lazy list item.
     */
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
    ) {
        Text(
            text = "No tienes usuarios bloqueados.",
            color = Color.Gray,
        )
    }
}
