/*
 * Provides fixed Compose pieces for a token screen: a yellow search icon, a small gray close icon,
 * text labels, a loading row and a trailing spacer for lazy lists. Each piece is a lambda stored
 * once in this object, so every caller shares the same instance.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// COMPOSABLE SINGLETONS
object ComposableSingletonsTokensScreen {
    /**
     * The content description is null, so accessibility services give this icon no spoken label.
     */
    internal val buscarIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null, tint = Color.Yellow) }
    /**
     * The LazyItemScope receiver limits this to lazy list items; it centres a 24dp spinner with a
     * 2dp stroke in a full-width row padded by 16dp.
     */
    internal val buscandoItem: @Composable LazyItemScope.() -> Unit = { Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.size(24.dp), color = Color.Yellow, strokeWidth = 2.dp) } }
    /**
     * Leaves 80dp of empty space as a list item.
     */
    internal val espacioFinalItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(80.dp)) }
    /**
     * The RowScope receiver fits content slots such as a Material3 Button's content.
     */
    internal val listoLabel: @Composable RowScope.() -> Unit = { Text("LISTO", color = Color.Black) }
    internal val direccionDestinoLabel: @Composable () -> Unit = { Text("Dirección destino") }
    internal val cerrarIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Close, null, modifier = Modifier.size(16.dp), tint = Color.Gray) }
    /**
     * Uses 11sp text so the label stays small inside its row.
     */
    internal val maxLabel: @Composable RowScope.() -> Unit = { Text("MAX", color = Color.Yellow, fontSize = 11.sp) }
}
