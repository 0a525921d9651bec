/*
 * Builds the wallet's bottom navigation bar from five items that share one mutable tab index. Each
 * item reads the index to decide whether it is selected, and on click hands the index and its own
 * position to WalletProviderLambda. Labels come from the textos map, with a built-in fallback.
 * WalletAppNavigationActions offers plain setters that write the same positions 0 to 4 directly.
 */
package com.app.lutiwallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp

/**
 * Holds no selection state of its own; the selection lives in the caller's tabSeleccionada.
 */
class WalletNavigationBarContent(private val tabSeleccionada: MutableIntState, private val textos: Map<String, String>) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // Selection test: with intValue 2, only the third item, Conversión, is highlighted.
        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 0,
            onClick = { WalletProviderLambda(tabSeleccionada, 0)() },
            icon = ComposableSingletonsMainActivity.billeteraTabIcon,
            label = { Text(textos["nav_billetera"] ?: "Billetera", fontSize = 10.sp) }
        )

        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 1,
            onClick = { WalletProviderLambda(tabSeleccionada, 1)() },
            icon = ComposableSingletonsMainActivity.tokensTabIcon,
            label = { Text(textos["nav_tokens"] ?: "Tokens", fontSize = 10.sp) }
        )

        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 2,
            onClick = { WalletProviderLambda(tabSeleccionada, 2)() },
            icon = ComposableSingletonsMainActivity.conversionTabIcon,
            label = { Text(textos["nav_conversion"] ?: "Conversión", fontSize = 10.sp) }
        )

        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 3,
            onClick = { WalletProviderLambda(tabSeleccionada, 3)() },
            icon = ComposableSingletonsMainActivity.stakingTabIcon,
            label = { Text(textos["nav_staking"] ?: "Staking", fontSize = 10.sp) }
        )

        // Position 4 is the highest index used here, so an intValue outside 0 to 4 leaves no item
        // selected.
        rowScope.NavigationBarItem(
            selected = tabSeleccionada.intValue == 4,
            onClick = { WalletProviderLambda(tabSeleccionada, 4)() },
            icon = ComposableSingletonsMainActivity.chatTabIcon,
            label = { Text(textos["nav_chat"] ?: "Mensajes", fontSize = 10.sp) }
        )
    }
}

/** Los botones de la barra: cada uno elige su pestaña. */
object WalletAppNavigationActions {
    /**
     * Each setter writes the same index that the matching bar item uses, then returns Unit typed
     * as Any.
     */
    @JvmStatic fun selectBilleteraTab(tab: MutableIntState): Any { tab.intValue = 0; return Unit }
    @JvmStatic fun selectTokensTab(tab: MutableIntState): Any { tab.intValue = 1; return Unit }
    @JvmStatic fun selectConversionTab(tab: MutableIntState): Any { tab.intValue = 2; return Unit }
    @JvmStatic fun selectStakingTab(tab: MutableIntState): Any { tab.intValue = 3; return Unit }
    @JvmStatic fun selectChatTab(tab: MutableIntState): Any { tab.intValue = 4; return Unit }
}
