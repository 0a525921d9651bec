package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Button content; the RowScope receiver is unused.
 */
val entendidoButtonLabel: @Composable RowScope.() -> Unit = {
    Text("ENTENDIDO", color = Color.Black)
}
