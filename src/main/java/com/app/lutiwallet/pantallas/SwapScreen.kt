/*
 * Runs the token swap form, keeping its selection, amount, quote, error and busy flags in
 * remembered MutableStates that the action objects below change in place. Typing clears the old
 * quote, and an effect keyed on the amount and both tokens runs again. Requests convert amounts to
 * base units with each token's decimals. CONTINUAR is enabled only while a quote is shown and no
 * swap is running; the swap validates the amount, signs through JupiterManager, records the
 * transaction, refreshes balances and closes the screen.
 */
package com.app.lutiwallet.pantallas

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.agregarTransaccionFirebase
import com.app.lutiwallet.modelo.cargarHistorialDeDisco
import com.app.lutiwallet.modelo.guardarHistorialEnDisco
import com.app.lutiwallet.utils.JupiterManager
import com.app.lutiwallet.utils.format
import com.app.lutiwallet.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * El swap: token de origen (de la cuenta) y de destino, monto o MAX, invertir el par, la
 * cotización del monto y CONTINUAR, que ejecuta el cambio con la firma de la cuenta.
 */
@Composable
fun SwapScreen(
    viewModel: WalletViewModel,
    direccionActiva: String,
    fraseActiva: String,
    tokens: List<Token>,
    tokenInicial: Token,
    onCerrar: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val populares = remember { mutableStateOf<List<Token>>(emptyList()) }
    // remember has no keys here, so this value is computed only once and later changes to tokens
    // or tokenInicial do not reset the choice. The origin is the account token with tokenInicial's
    // mint, else the first account token, else tokenInicial itself; for example, tokens [A, B]
    // without tokenInicial gives origin A.
    val tokenOrigen = remember { mutableStateOf(tokens.firstOrNull { it.mintAddress == tokenInicial.mintAddress } ?: tokens.firstOrNull() ?: tokenInicial) }
    val tokenDestinoActual = remember {
        // When the origin is tokenInicial, the destination is the first account token with another
        // mint; otherwise tokenInicial becomes the destination. With an empty list both fall back
        // to tokenInicial, and requestQuote skips a pair whose mints are equal.
        mutableStateOf(if (tokenOrigen.value.mintAddress == tokenInicial.mintAddress) tokens.firstOrNull { it.mintAddress != tokenInicial.mintAddress } ?: tokenInicial else tokenInicial)
    }
    val expandirOrigen = remember { mutableStateOf(false) }
    val expandirDestino = remember { mutableStateOf(false) }
    val montoEntrada = remember { mutableStateOf("") }
    val cotizando = remember { mutableStateOf(false) }
    val cotizacion = remember { mutableStateOf<Double?>(null) }
    val montoSalida = remember { mutableStateOf<Double?>(null) }
    val errorMsj = remember { mutableStateOf<String?>(null) }
    val ejecutando = remember { mutableStateOf(false) }

    // Keyed on Unit, so the popular list is fetched once while the screen stays composed; until it
    // arrives, the destination menu lists only account tokens.
    LaunchedEffect(Unit) { populares.value = JupiterManager.tokensPopulares() }
    // Cada monto nuevo pide su cotización
    LaunchedEffect(montoEntrada.value, tokenOrigen.value, tokenDestinoActual.value) {
        ScreenFormAction(scope, tokenOrigen, tokenDestinoActual, montoEntrada, cotizando, cotizacion, montoSalida, errorMsj).invoke()
    }
    // Account tokens come first, so distinctBy keeps their entry when a popular token shares a
    // mint. The current origin is filtered out, and the list is rebuilt on every recomposition.
    val destinos = (tokens + populares.value).distinctBy { it.mintAddress }.filter { it.mintAddress != tokenOrigen.value.mintAddress }

    // An empty or unparseable amount reads as 0.0 and gets the zero message, and one above
    // origin.balance gets the balance message; neither case reaches the network. The trailing Unit
    // makes the lambda return Unit whether the error branch or the launched Job was taken.
    val ejecutarSwap = {
        val monto = montoEntrada.value.toDoubleOrNull() ?: 0.0
        val origen = tokenOrigen.value
        val destino = tokenDestinoActual.value
        if (monto <= 0.0 || monto > origen.balance) errorMsj.value = if (monto <= 0.0) "Ingresá un monto mayor a 0" else "Saldo insuficiente"
        else scope.launch {
            ejecutando.value = true
            try {
                // The amount goes to base units by the origin's decimals; for example, 1.5 with 9
                // decimals is 1500000000. The returned signature becomes the record's txId.
                val firma = JupiterManager.ejecutarSwap(fraseActiva, direccionActiva, origen.mintAddress, destino.mintAddress,
                    (monto * 10.0.pow(origen.decimals)).roundToLong())
                val time = Calendar.getInstance().time
                // cantidad drops trailing zeros and avoids exponent form, so 10.0 gives "10"
                // rather than "1E+1". montoDestino is the last quoted output, or 0.0 when there is
                // none.
                val tx = Transaccion(
                    tipo = "Swap", cantidad = monto.toBigDecimal().stripTrailingZeros().toPlainString(),
                    fecha = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time),
                    hora = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time),
                    esPositivo = true, origen = direccionActiva, destino = direccionActiva, status = "Éxito", txId = firma,
                    tokenSymbol = origen.symbol, montoDestino = (montoSalida.value ?: 0.0).format(6), tokenSymbolDestino = destino.symbol
                )
                // Prepends to the stored history, so the newest entry comes first, and writes it
                // before the remote call so that a remote failure cannot lose it.
                guardarHistorialEnDisco(context, listOf(tx) + cargarHistorialDeDisco(context))
                // Any exception from the remote write is discarded, so the toast, the balance
                // refresh and the close still happen.
                try { agregarTransaccionFirebase(tx) } catch (e: Exception) { }
                Toast.makeText(context, "¡Swap exitoso!", Toast.LENGTH_LONG).show()
                viewModel.refrescarSaldos(direccionActiva)
                // Only a successful swap closes the screen; on failure the catch below leaves it
                // open and shows the message.
                onCerrar()
            } catch (e: Exception) {
                errorMsj.value = "Error en el swap: ${e.localizedMessage}"
            } finally {
                ejecutando.value = false
            }
        }
        Unit
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onCerrar, content = ComposableSingletonsSwapScreen.volverIcon)
            Text("SWAP", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        }
        // Origen
        Box(Modifier.fillMaxWidth().background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
            .clickable { ListActionInvoker(tokens, expandirOrigen, 1).invoke() }) {
            SwapScreenOriginContent(tokens, tokenOrigen)()
            DropdownMenu(expanded = expandirOrigen.value, onDismissRequest = { ScreenActionInvoker(expandirOrigen, 15).invoke() }) {
                SwapScreenDropdownContent(tokens, tokenDestinoActual, tokenOrigen, expandirOrigen, cotizacion, montoSalida)(this)
            }
        }
        OutlinedTextField(
            value = montoEntrada.value,
            onValueChange = { InputChangeCallback(montoEntrada, cotizacion, montoSalida, errorMsj, 0).invoke(it) },
            label = { Text("Cantidad (${tokenOrigen.value.symbol})", fontSize = 10.sp) },
            trailingIcon = {
                TextButton(onClick = { montoEntrada.value = tokenOrigen.value.balance.toString() }, content = ComposableSingletonsSwapScreen.maxLabel)
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            IconButton(
                onClick = { ScreenEditAction(tokenOrigen, tokenDestinoActual, montoEntrada, cotizacion, montoSalida, errorMsj).invoke() },
                content = ComposableSingletonsSwapScreen.invertirIcon
            )
        }
        // Destino
        Box(Modifier.fillMaxWidth().background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
            .clickable { ScreenActionInvoker(expandirDestino, 16).invoke() }) {
            SwapScreenDestinationContent(tokenDestinoActual)()
            DropdownMenu(expanded = expandirDestino.value, onDismissRequest = { ScreenActionInvoker(expandirDestino, 17).invoke() }) {
                // Each item passes kind 1, so SwapSelectTokenAction routes it to
                // selectDestinoToken, which closes the menu and drops the quote while keeping the
                // amount.
                destinos.forEach { token ->
                    DropdownMenuItem(
                        text = { SwapScreenDestinationTokenItem(token)() },
                        onClick = { SwapSelectTokenAction(token, tokenDestinoActual, expandirDestino, cotizacion, montoSalida, 1).invoke() }
                    )
                }
            }
        }
        when {
            // The spinner takes precedence over a quote. When no fetch is running and there is no
            // quote, nothing is shown, and the rate part appears only while cotizacion is set.
            cotizando.value -> CircularProgressIndicator(color = Color.Yellow)
            montoSalida.value != null -> Text(
                "Recibís ≈ ${montoSalida.value!!.format(6)} ${tokenDestinoActual.value.symbol}" +
                    (cotizacion.value?.let { "  (1 ${tokenOrigen.value.symbol} ≈ ${it.format(6)})" } ?: ""),
                color = Color.Yellow, fontSize = 13.sp
            )
        }
        errorMsj.value?.let { Text(it, color = Color.Red, fontSize = 11.sp, fontWeight = FontWeight.Bold) }
        // Typing, picking a token or resetting clears montoSalida, so a new quote must arrive
        // before the button can start a swap.
        Button(
            onClick = { PreferencesAction(ejecutarSwap, ejecutando, errorMsj, 1).invoke() },
            enabled = !ejecutando.value && montoSalida.value != null,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow),
            content = ComposableSingletonsSwapScreen.continuarLabel
        )
    }
}

/** Cierra el swap (olvida el token elegido) y corre [accion]. */
fun closeSwapAndRun(accion: () -> Any?, tokenParaSwap: MutableState<Token?>): Any {
    // The token is cleared before accion runs, so accion already sees no token chosen. Returning
    // Unit as Any lets the function serve where an Any-returning callback is expected.
    tokenParaSwap.value = null
    accion()
    return Unit
}

object SwapFormActions {
    @JvmStatic
    fun openOrigenMenu(expandirOrigen: MutableState<Boolean>): Any { expandirOrigen.value = true; return Unit }

    @JvmStatic
    fun closeOrigenMenu(expandirOrigen: MutableState<Boolean>): Any { expandirOrigen.value = false; return Unit }

    @JvmStatic
    fun openDestinoMenu(expandirDestino: MutableState<Boolean>): Any { expandirDestino.value = true; return Unit }

    @JvmStatic
    fun closeDestinoMenu(expandirDestino: MutableState<Boolean>): Any { expandirDestino.value = false; return Unit }

    /** El menú de origen solo se abre si hay otro token para elegir. */
    @JvmStatic
    fun openOrigenMenuIfSeveral(tokens: List<Token>, expandirOrigen: MutableState<Boolean>): Any {
        // With one token or none, nothing is invoked, so the origin menu cannot be opened through
        // this path.
        if (tokens.size > 1) ScreenActionInvoker(expandirOrigen, 14).invoke()
        return Unit
    }

    /** Pide la cotización del monto ingresado; sin monto no hay cotización. */
    @JvmStatic
    fun requestQuote(
        scope: CoroutineScope, tokenOrigen: MutableState<Token>, tokenDestino: MutableState<Token>, montoEntrada: MutableState<String>,
        cotizando: MutableState<Boolean>, cotizacion: MutableState<Double?>, montoSalida: MutableState<Double?>, errorMsj: MutableState<String?>
    ): Any {
        val monto = montoEntrada.value.toDoubleOrNull() ?: 0.0
        val origen = tokenOrigen.value
        val destino = tokenDestino.value
        // Skips the request for an empty, unparseable, zero or negative amount, and for a pair
        // that shares one mint. In that case cotizando and the quote states are left as they were.
        if (monto <= 0.0 || origen.mintAddress == destino.mintAddress) return Unit
        return scope.launch {
            cotizando.value = true
            try {
                // For example, 2 of a 6-decimal token sends 2000000 base units. A reply of
                // 150000000 with 9 destination decimals gives 0.15, and the rate stored below is
                // 0.15 / 2 = 0.075 per origin unit.
                val salida = JupiterManager.cotizar(origen.mintAddress, destino.mintAddress, (monto * 10.0.pow(origen.decimals)).roundToLong()) /
                    10.0.pow(destino.decimals)
                montoSalida.value = salida
                cotizacion.value = salida / monto
            } catch (e: Exception) {
                // Every failure shows the same message, and the quote states are not cleared here.
                errorMsj.value = "Sin cotización para este par"
            } finally {
                cotizando.value = false
            }
        }
    }

    /** CONTINUAR: limpia el error anterior y ejecuta el swap. */
    @JvmStatic
    fun onSwapConfirm(ejecutarSwap: () -> Any?, ejecutando: MutableState<Boolean>, errorMsj: MutableState<String?>): Any {
        if (ejecutando.value) return Unit
        // The previous error is dropped before ejecutarSwap can set a new validation or failure
        // message.
        errorMsj.value = null
        ejecutarSwap()
        return Unit
    }

    @JvmStatic
    fun onSwapInputChange(montoEntrada: MutableState<String>, cotizacion: MutableState<Double?>, montoSalida: MutableState<Double?>, errorMsj: MutableState<String?>, texto: String): Any {
        // Each edit drops the quote, the output and the error, which disables CONTINUAR until a
        // quote for the new text arrives.
        montoEntrada.value = texto
        cotizacion.value = null
        montoSalida.value = null
        errorMsj.value = null
        return Unit
    }

    /** Invierte el par; el monto y la cotización anteriores se descartan. */
    @JvmStatic
    fun invertPair(
        tokenOrigen: MutableState<Token>, tokenDestino: MutableState<Token>, montoEntrada: MutableState<String>,
        cotizacion: MutableState<Double?>, montoSalida: MutableState<Double?>, errorMsj: MutableState<String?>
    ): Any {
        // The old origin is held in a local variable so that the two states trade places instead
        // of both ending up as the destination.
        val origen = tokenOrigen.value
        tokenOrigen.value = tokenDestino.value
        tokenDestino.value = origen
        QuadActionInvoker(montoEntrada, cotizacion, montoSalida, errorMsj, 2).invoke()
        return Unit
    }
}

object SwapFormResetActions {
    @JvmStatic
    fun resetSwapForm(montoEntrada: MutableState<String>, cotizacion: MutableState<Double?>, montoSalida: MutableState<Double?>, errorMsj: MutableState<String?>): Any {
        montoEntrada.value = ""
        cotizacion.value = null
        montoSalida.value = null
        errorMsj.value = null
        return Unit
    }
}

object SwapOrigenTokenActions {
    @JvmStatic
    fun selectOrigenToken(token: Token, tokenOrigen: MutableState<Token>, expandirOrigen: MutableState<Boolean>, cotizacion: MutableState<Double?>, montoSalida: MutableState<Double?>): Any {
        // The amount and error message are kept, and the changed token key restarts the quote
        // effect for the same amount.
        tokenOrigen.value = token
        expandirOrigen.value = false
        cotizacion.value = null
        montoSalida.value = null
        return Unit
    }
}

object SwapDestinoTokenActions {
    @JvmStatic
    fun selectDestinoToken(token: Token, tokenDestino: MutableState<Token>, expandirDestino: MutableState<Boolean>, cotizacion: MutableState<Double?>, montoSalida: MutableState<Double?>): Any {
        tokenDestino.value = token
        expandirDestino.value = false
        cotizacion.value = null
        montoSalida.value = null
        return Unit
    }
}
