/*
 * Draws the wallet tab of the active account and runs its receive and send flows on Compose state
 * owned by BilleteraScreen. Balance, tokens, fiat rates and portfolio change come from
 * WalletViewModel flows. The history is a snapshot list first filled from disk, then reloaded
 * whenever the account changes, with Firebase added once sign-in is ready. Each dialog is shown by
 * its own boolean state. Sending goes from an options dialog to the camera or to manual entry,
 * then to a two-step form whose second step launches enviarTransaccion. The objects below hold
 * small state setters and the history merge that saves to disk.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.QRScannerView
import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.cargarHistorialDeDisco
import com.app.lutiwallet.modelo.guardarHistorialEnDisco
import com.app.lutiwallet.modelo.leerHistorialFirebase
import com.app.lutiwallet.utils.format
import com.app.lutiwallet.utils.parsearDireccionQR
import com.app.lutiwallet.viewmodel.WalletViewModel
import kotlinx.coroutines.launch

/** Las monedas en que se puede ver el saldo total. */
val MONEDAS_FIAT = listOf("USD", "ARS")

/**
 * La pestaña Billetera: encabezado, saldo, tokens e historial de la cuenta activa, y los diálogos
 * para recibir y enviar SOL.
 */
@Composable
fun BilleteraScreen(
    viewModel: WalletViewModel,
    direccionActiva: String,
    fraseActiva: String,
    listaFrases: List<String>,
    walletActualIdx: Int,
    firebaseAuthReady: Boolean,
    onCambiarWallet: (Int) -> Unit,
    onNuevaCuenta: () -> Unit,
    onBloquear: () -> Unit,
    onAbrirConfig: () -> Unit,
    textos: Map<String, String> = emptyMap()
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // Remembered so the preferences object is fetched once, not on every recomposition. It
    // supplies the saldo_visible flag below and is handed to the header and the balance card.
    val prefsSeguras = remember { context.getSharedPreferences(PREFS_BILLETERA, Context.MODE_PRIVATE) }

    // saldo, cargando and cambioPortfolio stay as State objects rather than delegated values
    // because they are passed whole to the child composables below. The send form also reads
    // saldo.value.
    val saldo = viewModel.saldo.collectAsState()
    val cargando = viewModel.cargando.collectAsState()
    val cambioPortfolio = viewModel.cambioPortfolio.collectAsState()
    val tasasFiat by viewModel.tasasFiat.collectAsState()
    val tokens by viewModel.tokens.collectAsState()
    // Recomputed only when the collected token list changes. For example, tokens worth 10.0 and
    // 2.5 USD give 12.5, and an empty list gives 0.0.
    val totalUsd = remember { derivedStateOf { tokens.sumOf { it.valorUsd } } }

    // Filled from disk only on first composition. After that the same list object is handed to the
    // loaders and to mergeHistorial, and any addition to it recomposes the history rows.
    val historialTotal = remember { mutableStateListOf<Transaccion>().apply { addAll(cargarHistorialDeDisco(context)) } }
    val menuExpandido = remember { mutableStateOf(false) }
    val menuMonedaExpandido = remember { mutableStateOf(false) }
    val fiatSeleccionada = remember { mutableStateOf("USD") }
    // Starts from the stored saldo_visible flag, or true when nothing was saved.
    val saldoVisible = remember { mutableStateOf(prefsSeguras.getBoolean("saldo_visible", true)) }
    val mostrarRecibir = remember { mutableStateOf(false) }
    val mostrarOpcionesEnvio = remember { mutableStateOf(false) }
    val mostrarCamara = remember { mutableStateOf(false) }
    val mostrarDialogoEnvio = remember { mutableStateOf(false) }
    // When non-null, the whole tab shows that transaction's detail instead of the list.
    val txSeleccionada = remember { mutableStateOf<Transaccion?>(null) }
    val dest = remember { mutableStateOf("") }
    val mont = remember { mutableStateOf("") }
    // Only resetSendForm clears it, and it is passed to enviarTransaccion; no field on this screen
    // edits it.
    val destinoInput = remember { mutableStateOf("") }
    val errorMsj = remember { mutableStateOf<String?>(null) }
    val enviando = remember { mutableStateOf(false) }
    val paso = remember(mostrarDialogoEnvio.value) { mutableStateOf(1) } // cada envío empieza en el formulario

    // Al cambiar de cuenta: moneda guardada, saldo e historial (disco + Firebase)
    LaunchedEffect(direccionActiva, firebaseAuthReady) {
        // Keyed on both values, so switching accounts or Firebase becoming ready cancels any run
        // still in progress and starts the whole sequence again.
        PreferencesInvoker(prefsSeguras, fiatSeleccionada, 0).invoke()
        ScreenDataInvoker(viewModel, context, direccionActiva, historialTotal).invoke()
        // Firebase history is read only when auth is ready. When readiness turns true later, the
        // effect reruns and this step runs then.
        if (firebaseAuthReady) leerHistorialFirebase(direccionActiva) { SnapshotCallback(0, historialTotal, context).invoke(it) }
    }

    // A missing rate counts as 1.0, which leaves the USD figure. For example, 12.5 USD at an ARS
    // rate of 1000 gives 12500, or 12.5 if ARS has no rate yet.
    val totalFiat = totalUsd.value * (tasasFiat[fiatSeleccionada.value] ?: 1.0)
    // Read into a local so the null check smart-casts. While a transaction is selected, the early
    // return below skips the list and every dialog, though their states are kept.
    val tx = txSeleccionada.value
    if (tx != null) {
        // Detalle de un movimiento del historial
        Column(
            modifier = Modifier.fillMaxSize().background(Color.Black).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(tx.tipo, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text("${tx.monto} ${tx.tokenSymbol}", color = Color.Yellow, fontSize = 18.sp)
            if (tx.esSwap) Text("→ ${tx.montoDestino} ${tx.tokenSymbolDestino}", color = Color.Yellow)
            // Each field is drawn as a gray label over its white value, in this fixed order.
            listOf("Fecha" to "${tx.fecha} ${tx.hora}", "Origen" to tx.origen, "Destino" to tx.destino,
                "Estado" to tx.status, "TX ID" to tx.txId).forEach { (k, v) ->
                Text(k, color = Color.Gray, fontSize = 11.sp)
                Text(v, color = Color.White, fontSize = 13.sp)
            }
            TextButton(onClick = { ScreenActionInvoker(txSeleccionada, 0).invoke() }) {
                // BilleteraVolverButtonContent builds content from textos, and that content is
                // then invoked with the button's row scope.
                BilleteraVolverButtonContent(textos)(this)
            }
        }
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        item {
            // Receives the account menu and currency menu states, plus the view model, context,
            // active account and the shared history list.
            BilleteraHeaderRow(
                listaFrases, menuExpandido, walletActualIdx, { ActionWrapperInvoker(onAbrirConfig, 0).invoke() },
                menuMonedaExpandido, fiatSeleccionada, prefsSeguras, viewModel, context, direccionActiva,
                historialTotal, cargando, onNuevaCuenta, onBloquear, onCambiarWallet
            )
        }
        item {
            // BilleteraSaldoCard returns content that is invoked here with the lazy item scope.
            BilleteraSaldoCard(totalFiat, textos, saldoVisible, prefsSeguras, fiatSeleccionada, totalUsd, cambioPortfolio, saldo)(this)
        }
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Button labels fall back to the Spanish defaults when textos lacks the key.
                Button(
                    onClick = { ScreenActionInvoker(mostrarRecibir, 4).invoke() },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow)
                ) { Text(textos["recibir"] ?: "Recibir", color = Color.Black, fontWeight = FontWeight.Bold) }
                Button(
                    onClick = { ScreenActionInvoker(mostrarOpcionesEnvio, 5).invoke() },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White)
                ) { Text(textos["enviar"] ?: "Enviar", color = Color.Black, fontWeight = FontWeight.Bold) }
            }
        }
        item { Text(textos["tokens"] ?: "TOKENS", color = Color.Gray, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp) }
        // One row per token, in the order the view model emits them.
        items(tokens) { BilleteraTokenItem(it) }
        item {
            Spacer(Modifier.height(12.dp))
            Text(textos["historial"] ?: "HISTORIAL", color = Color.Gray, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        }
        // The placeholder shows only for an empty history; the index-based items on the next line
        // then add nothing.
        if (historialTotal.isEmpty()) item { ComposableSingletonsBilleteraScreen.sinMovimientosText() }
        // Rows are addressed by index because BilleteraTransaccionItem takes the list and a
        // position. The size is read on each composition, so appended entries appear at the end.
        items(historialTotal.size) { i -> BilleteraTransaccionItem(historialTotal, i, txSeleccionada) }
        item { Spacer(Modifier.height(80.dp)) }
    }

    // Recibir: la dirección de la cuenta, para copiar
    if (mostrarRecibir.value) {
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(mostrarRecibir, 8).invoke() },
            title = ComposableSingletonsBilleteraScreen.recibirTitle,
            text = { Text(direccionActiva, color = Color.White, fontSize = 13.sp) },
            confirmButton = {
                Button(
                    onClick = { ScreenStateInvoker(ContextActionInvoker(clipboard, direccionActiva, context, 0), mostrarRecibir, 0).invoke() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow)
                ) { ComposableSingletonsBilleteraScreen.copiarDireccionLabel(this) }
            },
            dismissButton = { TextButton(onClick = { ScreenActionInvoker(mostrarRecibir, 8).invoke() }) { ComposableSingletonsBilleteraScreen.cerrarLabel(this) } },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    // Enviar: escanear el QR del destino o escribirlo
    if (mostrarOpcionesEnvio.value) {
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(mostrarOpcionesEnvio, 7).invoke() },
            title = ComposableSingletonsBilleteraScreen.enviarSolTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = {
                        ScreenActionInvoker(mostrarCamara, 6).invoke()
                        ScreenActionInvoker(mostrarOpcionesEnvio, 7).invoke()
                    }, modifier = Modifier.fillMaxWidth()) {
                        ComposableSingletonsBilleteraScreen.escanearIcon()
                        Spacer(Modifier.width(8.dp))
                        ComposableSingletonsBilleteraScreen.escanearQrLabel(this)
                    }
                    OutlinedButton(onClick = { ScreenPairInvoker(mostrarOpcionesEnvio, mostrarDialogoEnvio, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
                        ComposableSingletonsBilleteraScreen.ingresarIcon()
                        Spacer(Modifier.width(8.dp))
                        ComposableSingletonsBilleteraScreen.ingresarDireccionLabel(this)
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { ScreenActionInvoker(mostrarOpcionesEnvio, 7).invoke() }) { ComposableSingletonsBilleteraScreen.cancelarOpcionesLabel(this) } },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    // Cámara: un QR con una dirección llena el destino y abre el formulario
    if (mostrarCamara.value) {
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(mostrarCamara, 21).invoke() },
            text = { QRScannerView { ScreenCallbackInvoker(mostrarCamara, dest, mostrarDialogoEnvio, 0).invoke(it) } },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { ScreenActionInvoker(mostrarCamara, 21).invoke() }) { ComposableSingletonsBilleteraScreen.cerrarLabel(this) } },
            containerColor = Color.Black
        )
    }

    // Formulario de envío (paso 1) y confirmación (paso 2)
    if (mostrarDialogoEnvio.value) {
        // Parsed on every recomposition of the dialog. Empty or unparseable text, such as "1,5"
        // with a comma, becomes 0.0, which the check on CONTINUAR rejects.
        val monto = mont.value.toDoubleOrNull() ?: 0.0
        // The total adds the 0.1 % fee: 2.0 SOL gives 2.0 + 0.002 = 2.002 SOL. This is both what
        // step two shows and what is handed to enviarTransaccion.
        val totalDescontar = monto + monto * 0.001
        // Tapping outside is ignored while enviando is true, so the dialog cannot be dismissed in
        // the middle of a send.
        AlertDialog(
            onDismissRequest = { if (!enviando.value) TripleActionInvoker(mostrarOpcionesEnvio, mostrarCamara, mostrarDialogoEnvio, 1).invoke() },
            title = if (paso.value == 1) ComposableSingletonsBilleteraScreen.enviarSolTitle else ComposableSingletonsBilleteraScreen.confirmarEnvioTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // paso 1 edits destination and amount; paso 2 only shows the computed summary
                    // and the slider. paso 2 is reached only through the checks on CONTINUAR, and
                    // going back needs those checks again.
                    if (paso.value == 1) {
                        OutlinedTextField(
                            value = dest.value,
                            onValueChange = { StringCallbackInvoker(dest, errorMsj, 0).invoke(it) },
                            label = ComposableSingletonsBilleteraScreen.destinoLabel,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp)
                        )
                        OutlinedTextField(
                            value = mont.value,
                            onValueChange = { StringCallbackInvoker(mont, errorMsj, 1).invoke(it) },
                            label = ComposableSingletonsBilleteraScreen.montoLabel,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp)
                        )
                        // The balance is rounded to 4 decimals here, but the insufficient-funds
                        // check compares the unrounded value.
                        Text("Disponible: ${saldo.value.format(4)} SOL · Comisión 0.1 %", color = Color.Gray, fontSize = 11.sp)
                    } else {
                        // Trimmed the same way as the address that was validated, so the shown
                        // destination has no stray spaces.
                        Text("Destino: ${dest.value.trim()}", color = Color.White, fontSize = 12.sp)
                        Text("Monto: ${monto.format(6)} SOL", color = Color.White, fontSize = 12.sp)
                        Text("Comisión: ${(monto * 0.001).format(6)} SOL", color = Color.Gray, fontSize = 12.sp)
                        Text("Total: ${totalDescontar.format(6)} SOL", color = Color.Yellow, fontWeight = FontWeight.Bold)
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            // The slider is disabled while enviando is true. The send runs in the
                            // screen's coroutine scope and receives the total, the form and dialog
                            // states, and the step state.
                            ConfirmacionSlider({
                                scope.launch {
                                    enviarTransaccion(context, direccionActiva, totalDescontar, historialTotal, firebaseAuthReady, viewModel,
                                        enviando, errorMsj, mont, fraseActiva, dest, mostrarDialogoEnvio, destinoInput, paso)
                                }
                            }, !enviando.value)
                        }
                    }
                    // An error shows under either step, below the fields or below the slider.
                    errorMsj.value?.let { Text(it, color = Color.Red, fontSize = 11.sp, fontWeight = FontWeight.Bold) }
                }
            },
            confirmButton = {
                if (paso.value == 1) Button(
                    onClick = {
                        errorMsj.value = when {
                            // Checks run in order and the first failure wins: address, then a
                            // positive amount, then funds. With saldo 2.0, an amount of 2.0 fails
                            // on funds because its total is 2.002. An amount of 0 or below never
                            // reaches the funds check. The dialog moves to paso 2 only when all
                            // checks pass.
                            !SolanaUtils.isValidAddress(dest.value.trim()) -> "Dirección inválida"
                            monto <= 0.0 -> "Ingresá un monto mayor a 0"
                            totalDescontar > saldo.value -> "Saldo insuficiente"
                            else -> null
                        }
                        if (errorMsj.value == null) paso.value = 2
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow)
                ) { ComposableSingletonsBilleteraScreen.continuarLabel(this) }
            },
            dismissButton = {
                if (paso.value == 1) TextButton(onClick = {
                    ScreenStateInvoker(QuadActionInvoker(dest, mont, errorMsj, destinoInput, 0), mostrarDialogoEnvio, 1).invoke()
                }) { ComposableSingletonsBilleteraScreen.cancelarEnvioLabel(this) }
                else TextButton(onClick = { paso.value = 1 }, enabled = !enviando.value) { ComposableSingletonsBilleteraScreen.atrasLabel(this) }
            },
            containerColor = Color(0xFF1A1A1A)
        )
    }
}

/**
 * Name of the preferences file for this screen, opened once in BilleteraScreen.
 */
private const val PREFS_BILLETERA = "prefs_seguras"

/**
 * Like every helper below, returns Unit typed as Any, so it fits wherever a () -> Any? action is
 * expected, as in BilleteraDialogActions.
 */
fun showBilleteraDialog(mostrar: MutableState<Boolean>): Any { mostrar.value = true; return Unit }

fun hideBilleteraDialog(mostrar: MutableState<Boolean>): Any { mostrar.value = false; return Unit }

fun closeCamera(mostrarCamara: MutableState<Boolean>): Any { mostrarCamara.value = false; return Unit }

/** Cierra los tres diálogos del envío. */
fun resetBilleteraDialogs(opciones: MutableState<Boolean>, camara: MutableState<Boolean>, envio: MutableState<Boolean>): Any {
    opciones.value = false
    camara.value = false
    envio.value = false
    return Unit
}

object BilleteraHistoryActions {
    /** Suma al historial local los movimientos que trae Firebase y que aún no tiene, y lo guarda. */
    @JvmStatic
    fun mergeHistorial(historialTotal: SnapshotStateList<Transaccion>, context: Context, nuevas: List<Transaccion>): Any {
        // A transaction counts as already present only if txId, fecha, hora and tipo all match one
        // in the list. For example, an entry with a known txId but a different tipo is added.
        val faltan = nuevas.filter { n -> historialTotal.none { it.txId == n.txId && it.fecha == n.fecha && it.hora == n.hora && it.tipo == n.tipo } }
        // Disk is written only when something was added, so a refresh that brings nothing new
        // leaves the file untouched.
        if (faltan.isNotEmpty()) {
            // New entries go at the end in the order received; the list is not re-sorted.
            historialTotal.addAll(faltan)
            guardarHistorialEnDisco(context, historialTotal)
        }
        return Unit
    }

    @JvmStatic
    fun emptyResult(): Any = Unit
}

object BilleteraHeaderActions {
    @JvmStatic
    fun openMonedaMenu(menuMonedaExpandido: MutableState<Boolean>): Any { menuMonedaExpandido.value = true; return Unit }

    @JvmStatic
    fun closeMonedaMenu(menuMonedaExpandido: MutableState<Boolean>): Any { menuMonedaExpandido.value = false; return Unit }

    @JvmStatic
    fun closeMenu(menuExpandido: MutableState<Boolean>): Any { menuExpandido.value = false; return Unit }

    @JvmStatic
    fun openConfig(onAbrirConfig: () -> Unit): Any { onAbrirConfig(); return Unit }

    @JvmStatic
    fun loadWalletData(viewModel: WalletViewModel, context: Context, direccionActiva: String, historialTotal: SnapshotStateList<Transaccion>): Any {
        // The callback handed to refreshAll merges whatever transaction list it receives into this
        // same history and saves it.
        viewModel.refreshAll(context, direccionActiva, historialTotal) { BilleteraHistoryActions.mergeHistorial(historialTotal, context, it) }
        return Unit
    }

    @JvmStatic
    fun openMenuIfNotEmpty(listaFrases: List<String>, menuExpandido: MutableState<Boolean>): Any {
        // With an empty phrase list the menu is never opened.
        if (listaFrases.isNotEmpty()) menuExpandido.value = true
        return Unit
    }

    @JvmStatic
    fun noOp(): Any = Unit
}

object BilleteraFiatLoadActions {
    /** La moneda elegida antes, si es una de [MONEDAS_FIAT]. */
    @JvmStatic
    fun loadPreferences(prefs: SharedPreferences, fiatSeleccionada: MutableState<String>): Any {
        // Only a stored value listed in MONEDAS_FIAT is used; null or any other string leaves the
        // current choice. A null fails the in check, so the !! is reached only with a listed
        // value.
        val guardada = prefs.getString("moneda_fiat", null)
        if (guardada in MONEDAS_FIAT) fiatSeleccionada.value = guardada!!
        return Unit
    }
}

object BilleteraFiatChoiceActions {
    @JvmStatic
    fun savePreference(moneda: String, prefs: SharedPreferences, fiatSeleccionada: MutableState<String>, menuMonedaExpandido: MutableState<Boolean>): Any {
        fiatSeleccionada.value = moneda
        // apply() writes to disk asynchronously. The in-memory state is set first, so the UI
        // updates at once either way.
        prefs.edit().putString("moneda_fiat", moneda).apply()
        menuMonedaExpandido.value = false
        return Unit
    }
}

object BilleteraDialogActions {
    /** Corre la acción y después cierra el diálogo. */
    @JvmStatic
    fun confirmAndDismiss(accion: () -> Any?, mostrar: MutableState<Boolean>): Any {
        // If accion throws, the dialog stays open because the close step is never reached.
        accion()
        mostrar.value = false
        return Unit
    }

    /** Cierra el diálogo y después corre la acción (limpiar el formulario). */
    @JvmStatic
    fun cancelAndDismiss(accion: () -> Any?, mostrar: MutableState<Boolean>): Any {
        mostrar.value = false
        accion()
        return Unit
    }
}

object BilleteraSendReceiveActions {
    @JvmStatic
    fun openReceiveDialog(mostrarRecibir: MutableState<Boolean>): Any { mostrarRecibir.value = true; return Unit }

    @JvmStatic
    fun openSendOptions(mostrarOpcionesEnvio: MutableState<Boolean>): Any { mostrarOpcionesEnvio.value = true; return Unit }

    @JvmStatic
    fun openCamera(mostrarCamara: MutableState<Boolean>): Any { mostrarCamara.value = true; return Unit }

    @JvmStatic
    fun closeSendOptions(mostrarOpcionesEnvio: MutableState<Boolean>): Any { mostrarOpcionesEnvio.value = false; return Unit }

    @JvmStatic
    fun openSendDialog(mostrarOpcionesEnvio: MutableState<Boolean>, mostrarDialogoEnvio: MutableState<Boolean>): Any {
        mostrarOpcionesEnvio.value = false
        mostrarDialogoEnvio.value = true
        return Unit
    }
}

object BilleteraReceiveDialogActions {
    @JvmStatic
    fun closeReceiveDialog(mostrarRecibir: MutableState<Boolean>): Any { mostrarRecibir.value = false; return Unit }
}

object BilleteraClipboardActions {
    @JvmStatic
    fun copyToClipboard(clipboard: ClipboardManager, texto: String, context: Context): Any {
        // The toast text is fixed and does not come from textos.
        clipboard.setText(AnnotatedString(texto))
        Toast.makeText(context, "Dirección copiada", Toast.LENGTH_SHORT).show()
        return Unit
    }
}

object BilleteraSendFormActions {
    @JvmStatic
    fun onDireccionChanged(dest: MutableState<String>, errorMsj: MutableState<String?>, texto: String): Any {
        dest.value = texto
        // Any edit clears the error, so a stale message disappears as soon as the user types.
        errorMsj.value = null
        return Unit
    }

    @JvmStatic
    fun onMontoChanged(mont: MutableState<String>, errorMsj: MutableState<String?>, texto: String): Any {
        // Same rule as the address field: editing the amount clears the error.
        mont.value = texto
        errorMsj.value = null
        return Unit
    }

    @JvmStatic
    fun resetSendForm(dest: MutableState<String>, mont: MutableState<String>, errorMsj: MutableState<String?>, destinoInput: MutableState<String>): Any {
        // destinoInput is cleared too, so the next form starts with every send field empty.
        dest.value = ""
        mont.value = ""
        errorMsj.value = null
        destinoInput.value = ""
        return Unit
    }
}

object BilleteraSendFormNoOpActions {
    @JvmStatic
    fun unitResult(): Any = Unit
}

object BilleteraTxDetailActions {
    /**
     * Clearing the selection sends BilleteraScreen back from the detail view to the list.
     */
    @JvmStatic
    fun clearTxSeleccion(txSeleccionada: MutableState<Transaccion?>): Any { txSeleccionada.value = null; return Unit }
}

object BilleteraQrScanActions {
    /** Un QR leído: su dirección va al destino, se cierra la cámara y se abre el formulario. */
    @JvmStatic
    fun onQrResult(resultado: String, mostrarCamara: MutableState<Boolean>, dest: MutableState<String>, mostrarDialogoEnvio: MutableState<Boolean>): Any {
        // The parsed address is not checked here. CONTINUAR validates it with isValidAddress
        // before it looks at the amount.
        dest.value = parsearDireccionQR(resultado)
        mostrarCamara.value = false
        mostrarDialogoEnvio.value = true
        return Unit
    }
}
