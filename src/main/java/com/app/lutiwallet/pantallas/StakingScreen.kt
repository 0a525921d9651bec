/*
 * Implements the staking tab and its amount dialog. StakingScreen collects balance, SOL price and
 * tokens from WalletViewModel and fetches each protocol's APY once into a snapshot map. It builds
 * the protocol list and opens StakingDialog whenever protocoloActivo is non-null. The dialog
 * converts the typed amount to base units, asks JupiterManager for a quote on every change, and on
 * confirm executes the swap and calls onCompletado. The functions that follow close the dialog,
 * clear the amount, finish a stake and guard confirmation, and each returns Unit typed as Any.
 */
package com.app.lutiwallet.pantallas

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.JupiterManager
import com.app.lutiwallet.utils.format
import com.app.lutiwallet.viewmodel.WalletViewModel
import kotlinx.coroutines.launch
import kotlin.math.pow

/** Pestaña de staking: los protocolos con su APY y lo stakeado en cada uno. */
@Composable
fun StakingScreen(viewModel: WalletViewModel, direccionActiva: String, fraseActiva: String, textos: Map<String, String>) {
    val saldo by viewModel.saldo.collectAsState()
    val precioSolUsd by viewModel.precioUsd.collectAsState()
    val tokens by viewModel.tokens.collectAsState()
    // APYs keyed by protocol mint. A mint stays absent until its fetch succeeds, and until then
    // the dialog uses apyFallback.
    val apys = remember { mutableStateMapOf<String, Double>() }
    // State copy of saldo for the list items; the effect below keeps it current, since remember
    // alone would freeze the first value.
    val saldoSol = remember { mutableStateOf(saldo) }
    val protocoloActivo = remember { mutableStateOf<ProtocoloStaking?>(null) }
    // StakingDialog treats any value other than "stakear", including this initial empty string, as
    // unstaking.
    val modoDialog = remember { mutableStateOf("") }

    LaunchedEffect(saldo) { saldoSol.value = saldo }
    // Keyed on Unit, so APYs are fetched once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        PROTOCOLOS_STAKING.forEach { protocolo ->
            launch {
                try {
                    fetchApyInto(apys, protocolo)
                } catch (e: Exception) {
                    Log.e("STAKING", "APY de ${protocolo.symbol} no disponible: ${e.message}")
                }
            }
        }
    }
    // Pairs each protocol with the wallet token of the same mint. Protocols the wallet does not
    // hold are left out, so lookups for them return null.
    val tokensPorProtocolo = PROTOCOLOS_STAKING.mapNotNull { p -> tokens.find { it.mintAddress == p.mint }?.let { p to it } }.toMap()

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(textos["staking"] ?: "STAKING", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        Text("Disponible: ${format(saldo, 4)} SOL", color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.size(12.dp))
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            ListContentCallback(apys, tokensPorProtocolo, saldoSol, protocoloActivo, modoDialog, 1).invoke(this)
        }
    }

    // Read into a local so the null check smart-casts; the dialog shows while this is non-null and
    // disappears once it is set back to null.
    val protocolo = protocoloActivo.value
    if (protocolo != null) {
        // The APY falls back to protocolo.apyFallback for as long as no fetch has succeeded for
        // this mint.
        StakingDialog(
            protocolo, modoDialog.value, saldo, precioSolUsd, tokensPorProtocolo[protocolo], direccionActiva, fraseActiva,
            apys[protocolo.mint] ?: protocolo.apyFallback, tokens,
            { ScreenActionInvoker(protocoloActivo, 29).invoke() },
            { ViewModelAction(viewModel, direccionActiva, protocoloActivo, 0).invoke() }
        )
    }
}

/**
 * Stakear (SOL -> token del protocolo) o desestakear (al revés) por el servicio de swaps, firmado
 * con la frase de la cuenta.
 */
@Composable
fun StakingDialog(
    protocolo: ProtocoloStaking,
    modo: String,
    saldoSol: Double,
    precioSolUsd: Double,
    tokenProtocolo: Token?,
    direccionActiva: String,
    fraseActiva: String,
    apy: Double,
    tokens: List<Token>,
    onDismiss: () -> Unit,
    onCompletado: () -> Unit
) {
    val stakearMode = modo == "stakear"
    val monto = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val estimacionSalida = remember { mutableStateOf<String?>(null) }
    val procesando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // When unstaking, the balance is the protocol token's; with no such token, 0 is available and
    // every positive amount fails the confirm check.
    val balanceDisponible = if (stakearMode) saldoSol else tokenProtocolo?.balance ?: 0.0
    val symbolOrigen = if (stakearMode) "SOL" else protocolo.symbol
    val entrada = if (stakearMode) Token.SOL_MINT else protocolo.mint
    val salida = if (stakearMode) protocolo.mint else Token.SOL_MINT
    // Decimals for converting the typed amount into base units: SOL uses 9, and a missing protocol
    // token also falls back to 9.
    val decimales = if (stakearMode) 9 else tokenProtocolo?.decimals ?: 9
    val decimalesSalida = if (stakearMode) tokenProtocolo?.decimals ?: 9 else 9

    // La estimación es la cotización del swap por el monto escrito
    LaunchedEffect(monto.value) {
        val cantidad = monto.value.toDoubleOrNull() ?: 0.0
        // Reruns on each change of monto.value, cancelling the previous run. Zero, blank or
        // unparsable input clears the estimate, and any exception from cotizar leaves it null.
        estimacionSalida.value = if (cantidad > 0) try {
            // Staking 1.5 SOL sends 1.5 × 10^9 = 1500000000 base units to the quote; a returned
            // 1400000000 with 9 output decimals shows as 1.4000.
            val recibido = JupiterManager.cotizar(entrada, salida, (cantidad * 10.0.pow(decimales)).toLong()) / 10.0.pow(decimalesSalida)
            "Recibirás ≈ ${format(recibido, 4)} ${if (stakearMode) protocolo.symbol else "SOL"}"
        } catch (e: Exception) { null } else null
    }

    // Checks the amount again at confirm time, since the field can hold text such as "." or a
    // value above the balance.
    val confirmar: () -> Unit = {
        val cantidad = monto.value.toDoubleOrNull()
        if (cantidad == null || cantidad <= 0 || cantidad > balanceDisponible) {
            error.value = if (cantidad != null && cantidad > balanceDisponible) "Saldo insuficiente" else "Ingresá un monto válido"
            // procesando is reset so that the confirm button, disabled while it is true, becomes
            // usable again.
            procesando.value = false
        } else {
            // The swap runs in the dialog's composition scope, so it is cancelled if the dialog
            // leaves composition first.
            scope.launch {
                try {
                    // The amount is scaled by the input decimals and truncated by toLong, so 0.5
                    // SOL becomes 500000000 base units.
                    JupiterManager.ejecutarSwap(fraseActiva, direccionActiva, entrada, salida, (cantidad * 10.0.pow(decimales)).toLong())
                    onCompletado()
                } catch (e: Exception) {
                    error.value = "No se pudo completar: ${e.message}"
                } finally {
                    // Clears the busy state however the attempt ends: success, failure or
                    // cancellation.
                    procesando.value = false
                }
            }
        }
    }

    AlertDialog(
        onDismissRequest = { ScreenStateInvoker(onDismiss, monto, 5).invoke() },
        title = { StakingHeader(protocolo, stakearMode) },
        text = {
            StakingAmountInput(stakearMode, balanceDisponible, symbolOrigen, protocolo, precioSolUsd, apy, monto, error, estimacionSalida)
        },
        confirmButton = {
            Button(
                onClick = { ScreenStateInvoker(confirmar, procesando, 3).invoke() },
                enabled = !procesando.value,
                colors = ButtonDefaults.buttonColors(containerColor = protocolo.colorAccent)
            ) {
                if (procesando.value) CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.Black, strokeWidth = 2.dp)
                else Text(if (stakearMode) "STAKEAR" else "DESESTAKEAR", color = Color.Black, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = { ScreenStateInvoker(onDismiss, monto, 5).invoke() }, content = ComposableSingletonsStakingScreen.cancelarLabel)
        },
        containerColor = Color(0xFF1A1A1A)
    )
}

/** Cuerpo de la lista de staking: una tarjeta por protocolo, la nota y el espacio final. */
fun stakingColumnContent(
    apys: SnapshotStateMap<String, Double>,
    tokensPorProtocolo: Map<ProtocoloStaking, Token>,
    saldo: State<Double>,
    protocoloActivo: MutableState<ProtocoloStaking?>,
    modoDialog: MutableState<String>,
    scope: LazyListScope
): Any {
    scope.items(PROTOCOLOS_STAKING.size) { index ->
        StakingItemContent(PROTOCOLOS_STAKING, apys, tokensPorProtocolo, saldo, protocoloActivo, modoDialog).invoke(this, index)
    }
    scope.item(content = ComposableSingletonsStakingScreen.notaItem)
    scope.item(content = ComposableSingletonsStakingScreen.espacioFinalItem)
    return Unit
}

/**
 * Setting protocoloActivo to null removes StakingDialog from StakingScreen's composition.
 */
fun closeStakingDialog(protocoloActivo: MutableState<ProtocoloStaking?>): Any { protocoloActivo.value = null; return Unit }

/** CANCELAR: borra el monto y cierra. */
fun clearMontoAndRun(onDismiss: Function0<*>, monto: MutableState<String>): Any {
    monto.value = ""
    onDismiss.invoke()
    return Unit
}

/** Terminado el stake: cierra el diálogo y vuelve a leer saldos y tokens de la cuenta. */
fun onStakingCompleted(viewModel: WalletViewModel, direccionActiva: String, protocoloActivo: MutableState<ProtocoloStaking?>): Any {
    protocoloActivo.value = null
    // Refreshes balances for the same direccionActiva the swap was signed with.
    viewModel.refrescarSaldos(direccionActiva)
    return Unit
}

object StakingDialogConfirmActions {
    /** Confirmar: una sola operación a la vez. */
    @JvmStatic
    fun confirmStaking(confirmar: Function0<*>, procesando: MutableState<Boolean>): Any {
        // Repeated taps are ignored while procesando is true; confirmar or its swap coroutine
        // resets the flag.
        if (!procesando.value) {
            procesando.value = true
            confirmar.invoke()
        }
        return Unit
    }
}

object StakingDialogAmountActions {
    @JvmStatic
    fun onAmountChanged(monto: MutableState<String>, error: MutableState<String?>, texto: String): Any {
        // The qualified name picks the top-level onAmountChanged; unqualified, this member of the
        // same name and signature would call itself.
        com.app.lutiwallet.pantallas.onAmountChanged(monto, error, texto)
        return Unit
    }
}
