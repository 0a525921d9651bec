/*
 * Composes the main screen body. It picks one of five tab screens from a caller-owned index and
 * draws an offline overlay on top while the view model reports no connection. WalletTabContent is
 * built with the view model, the active address and phrase, the text map and the shared state
 * holders, then invoked with the padding the caller reserved. Tab screens get these values as
 * arguments. Their navigation callbacks go through small wrapper objects that are handed the state
 * holders they change. Collected flows and tabSeleccionada are read during composition, so a
 * change to any of them recomposes this body.
 */
package com.app.lutiwallet

import android.content.SharedPreferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.app.lutiwallet.pantallas.BilleteraScreen
import com.app.lutiwallet.pantallas.ChatTab
import com.app.lutiwallet.pantallas.ConversionTab
import com.app.lutiwallet.pantallas.StakingScreen
import com.app.lutiwallet.pantallas.TokensScreen
import com.app.lutiwallet.viewmodel.WalletViewModel

/**
 * Renders the body of the selected tab. All state handles are owned by the caller, and writes here
 * are seen by every reader of them.
 */
internal class WalletTabContent(
    private val viewModel: WalletViewModel,
    private val direccionActiva: String,
    private val fraseActiva: String,
    private val listaFrases: SnapshotStateList<String>,
    private val textos: Map<String, String>,
    private val tabSeleccionada: MutableIntState,
    private val walletActualIdx: MutableState<Int>,
    private val prefsSeguras: SharedPreferences,
    private val mostrandoRegistro: MutableState<Boolean>,
    private val isAuthenticated: MutableState<Boolean>,
    private val mostrarConfig: MutableState<Boolean>
) {
    /**
     * Must be called from composition. innerPadding is first applied as padding and then consumed,
     * so it must be the padding the caller set aside for its bars.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // collectAsState subscribes for as long as this stays composed, so the offline overlay and
        // auth readiness follow the view model without manual refresh.
        val sinConexion by viewModel.sinConexion.collectAsState()
        // firebaseAuthReady is read once here and passed to both the wallet and chat tabs, so both
        // see the same value within one composition.
        val firebaseAuthReady by viewModel.firebaseAuthReady.collectAsState()
        // Consuming the insets after padding stops nested screens from applying the same
        // system-bar insets a second time.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
        ) {
            // Tabs are indexed 0 to 4. Any other value shows no tab, only the overlay when
            // offline.
            when (tabSeleccionada.intValue) {
                // The wallet tab receives walletActualIdx.value, not the holder. It can read the
                // index but changes it only through the first callback, whose wrapper is given
                // prefsSeguras and the holder. Each lambda builds a new wrapper object every time
                // it is called, not once per composition.
                0 -> BilleteraScreen(
                    viewModel, direccionActiva, fraseActiva, listaFrases,
                    walletActualIdx.value, firebaseAuthReady,
                    { i -> ValueCallbackLambda(prefsSeguras, walletActualIdx, 1)(i) },
                    { StateProviderLambda(mostrandoRegistro, 1)() },
                    { StateProviderLambda(isAuthenticated, 2)() },
                    { StateProviderLambda(mostrarConfig, 3)() },
                    textos
                )
                // Both callbacks return to the wallet tab (index 0).
                1 -> TokensScreen(
                    viewModel, direccionActiva, fraseActiva, textos,
                    { TokenCallbackLambda(tabSeleccionada, 0)(null) },
                    { TokenCallbackLambda(tabSeleccionada, 1)(null) }
                )
                // Balance and USD price are read here, so this tab recomposes whenever either flow
                // emits.
                2 -> ConversionTab(
                    viewModel.saldo.collectAsState().value,
                    viewModel.precioUsd.collectAsState().value,
                    textos
                )
                // Staking receives the same address, phrase and texts as the tokens tab, but no
                // navigation callback.
                3 -> StakingScreen(viewModel, direccionActiva, fraseActiva, textos)
                // Chat's back action goes through a wrapper that is given tabSeleccionada, the
                // same holder this when reads.
                4 -> ChatTab(direccionActiva, firebaseAuthReady, { WalletProviderLambda(tabSeleccionada, 5)() })
            }
            // Full-screen overlay shown while there is no connection
            if (sinConexion) {
                // Declared after the tab content inside the same Box, so it is drawn on top and
                // covers the whole area.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.55f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The dark card sits centred on the translucent layer, and the tab beneath
                    // stays visible through it, dimmed by 55% black.
                    Column(
                        modifier = Modifier
                            .background(Color(0xFF1A1A1A), RoundedCornerShape(20.dp))
                            .padding(horizontal = 40.dp, vertical = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // No description is set because the text below already states the
                        // condition.
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                            tint = Color(0xFFFFAA00)
                        )
                        // The label is a fixed string, not taken from textos, so it does not
                        // follow the other texts' language.
                        Text(
                            "SIN INTERNET",
                            color = Color.White,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 2.sp
                        )
                    }
                }
            }
        }
    }
}

