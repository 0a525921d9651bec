/*
 * Renders one staking protocol card per lazy list index, and turns its stake or unstake taps into
 * writes on shared state: the tapped protocol and a mode string.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.app.lutiwallet.modelo.Token

internal class StakingItemContent(
    private val items: List<ProtocoloStaking>,
    private val apys: Map<String, Double>,
    private val tokensPorProtocolo: Map<ProtocoloStaking, Token>,
    private val saldo: State<Double>,
    private val protocoloActivo: MutableState<ProtocoloStaking?>,
    private val modoDialog: MutableState<String>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val protocolo = items[index]
        // A missing entry, for example before its fetch has stored a value, falls back to the
        // protocol's own APY.
        val apy = apys[protocolo.mint] ?: protocolo.apyFallback
        // Null when no token is mapped to this protocol; the card receives it as is.
        val token = tokensPorProtocolo[protocolo]

        ProtocoloCard(
            protocolo = protocolo,
            apy = apy,
            token = token,
            saldoSol = saldo.value,
            onStake = remember(protocolo) {
                {
                    protocoloActivo.value = protocolo
                    modoDialog.value = "stakear"
                }
            },
            onUnstake = remember(protocolo) {
                {
                    protocoloActivo.value = protocolo
                    modoDialog.value = "desestakear"
                }
            }
        )
    }
}
