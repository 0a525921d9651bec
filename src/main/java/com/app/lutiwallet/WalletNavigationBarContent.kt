package com.app.lutiwallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp

/**
 * Each item writes its own index, 0 to 4, into tabSeleccionada and shows as selected when it
 * matches, so indices must stay unique and agree with any code reading that state.
 */
class WalletNavigationBarContent(private val tabSeleccionada: MutableIntState, private val textos: Map<String, String>) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // Missing keys in textos fall back to Spanish defaults; an empty map shows Billetera here.
        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 0,
            onClick = { tabSeleccionada.intValue = 0 },
            icon = ComposableSingletonsMainActivity.lambda1,
            label = { Text(textos["nav_billetera"] ?: "Billetera", fontSize = 10.sp) }
        )

        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 1,
            onClick = { tabSeleccionada.intValue = 1 },
            icon = ComposableSingletonsMainActivity.lambda2,
            label = { Text(textos["nav_tokens"] ?: "Tokens", fontSize = 10.sp) }
        )

        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 2,
            onClick = { tabSeleccionada.intValue = 2 },
            icon = ComposableSingletonsMainActivity.lambda3,
            label = { Text(textos["nav_conversion"] ?: "Conversión", fontSize = 10.sp) }
        )

        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 3,
            onClick = { tabSeleccionada.intValue = 3 },
            icon = ComposableSingletonsMainActivity.lambda4,
            label = { Text(textos["nav_staking"] ?: "Staking", fontSize = 10.sp) }
        )

        // The key is nav_chat, but the fallback label is Mensajes.
        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 4,
            onClick = { tabSeleccionada.intValue = 4 },
            icon = ComposableSingletonsMainActivity.lambda5,
            label = { Text(textos["nav_chat"] ?: "Mensajes", fontSize = 10.sp) }
        )
    }
}
