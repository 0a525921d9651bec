package com.app.lutiwallet.pantallas

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.cargarHistorialDeDisco
import com.app.lutiwallet.utils.ImagenToken
import com.app.lutiwallet.utils.JupiterManager
import com.app.lutiwallet.utils.format
import com.app.lutiwallet.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * La pestaña Tokens: búsqueda, los tokens de la cuenta, favoritos y populares; desde cada token se
 * envía, se recibe o se abre el swap.
 */
@Composable
fun TokensScreen(
    viewModel: WalletViewModel,
    direccionActiva: String,
    fraseActiva: String,
    textos: Map<String, String>,
    onVolver: () -> Unit,
    onEnvioHecho: () -> Unit
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val tokens by viewModel.tokens.collectAsState()

    val busqueda = remember { mutableStateOf("") }
    val buscando = remember { mutableStateOf(false) }
    val resultadosBusqueda = remember { mutableStateOf<List<Token>>(emptyList()) }
    val jobBusqueda = remember { mutableStateOf<Job?>(null) }
    val favoritosActuales = remember { mutableStateOf(TokensScreenHelpers.cargarFavoritos(context)) }
    val populares = remember { mutableStateOf<List<Token>>(emptyList()) }
    val tokenParaEnviar = remember { mutableStateOf<Token?>(null) }
    val tokenParaSeleccionarEnvio = remember { mutableStateOf<Token?>(null) }
    val tokenParaRecibir = remember { mutableStateOf<Token?>(null) }
    val tokenParaSwap = remember { mutableStateOf<Token?>(null) }
    // Se vuelve a leer al cerrar el swap, que agrega su movimiento
    val historialTotal = remember(tokenParaSwap.value) { cargarHistorialDeDisco(context) }
    val tokenEnEsperaDeQR = remember { mutableStateOf<Token?>(null) }
    val mostrarCamaraEnvio = remember { mutableStateOf(false) }
    val destinoEscaneado = remember { mutableStateOf<String?>(null) }
    val dest = remember { mutableStateOf("") }
    val mont = remember { mutableStateOf("") }
    val errorMsj = remember { mutableStateOf<String?>(null) }
    val enviando = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { populares.value = JupiterManager.tokensPopulares() }

    // El swap ocupa la pestaña mientras hay un token elegido para él
    val swapDesde = tokenParaSwap.value
    if (swapDesde != null) {
        SwapScreen(
            viewModel, direccionActiva, fraseActiva, tokens, swapDesde,
            onCerrar = { ScreenStateInvoker({ Unit }, tokenParaSwap, 6).invoke() }
        )
        return
    }

    val favoritos = remember(favoritosActuales.value) { TokensScreenHelpers.tokensFavoritos(context) }
    Column(modifier = Modifier.fillMaxSize().background(Color.Black).padding(horizontal = 20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 15.dp)) {
            Text("TOKENS", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.weight(1f))
            TextButton(onClick = { ActionWrapperInvoker(onVolver, 1).invoke() }) { Text(textos["volver"] ?: "Volver", color = Color.Gray) }
        }
        OutlinedTextField(
            value = busqueda.value,
            onValueChange = { q ->
                InputChangeCallback(busqueda, resultadosBusqueda, buscando, jobBusqueda, 1).invoke(q)
                jobBusqueda.value = InputChangeCallback(scope, busqueda, buscando, resultadosBusqueda).invoke(q) as? Job
            },
            leadingIcon = ComposableSingletonsTokensScreen.buscarIcon,
            placeholder = { Text(textos["buscar"] ?: "Buscar token por nombre", color = Color.Gray) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.padding(top = 12.dp)) {
            if (busqueda.value.isNotBlank()) {
                item { TokensScreenResultsHeader(textos)(this) }
                val resultados = resultadosBusqueda.value
                if (buscando.value) item(content = ComposableSingletonsTokensScreen.buscandoItem)
                else if (resultados.isEmpty()) item { NoResultsItem(textos, busqueda)(this) }
                else items(resultados.size, key = ResultadosItemsKey({ it.mintAddress }, resultados), contentType = ResultadosItemsContentType(ResultadosNullContentType, resultados)) {
                    ResultadosItemContent(resultados, favoritosActuales, context, tokenParaSwap, busqueda, resultadosBusqueda)(this, it)
                }
            } else {
                item { WalletHeaderItem(textos)(this) }
                items(tokens.size, key = { tokens[it].mintAddress }, contentType = WalletTokensItemsContentType(WalletTokensNullContentType, tokens)) {
                    WalletTokensItemContent(tokens, textos, historialTotal, favoritosActuales, context, tokenParaEnviar,
                        tokenParaSeleccionarEnvio, tokenParaRecibir, tokenParaSwap)(this, it)
                }
                if (favoritos.isNotEmpty()) {
                    item { FavoritosHeaderItem(textos)() }
                    items(favoritos.size, key = FavoritosItemsKey({ "fav" + it.mintAddress }, favoritos), contentType = FavoritosItemsContentType(FavoritosNullContentType, favoritos)) {
                        FavoritosItemContent(favoritos, context, favoritosActuales, tokenParaSwap)(this, it)
                    }
                }
                val pop = populares.value
                item { PopularesHeaderItem(textos)() }
                items(pop.size, key = PopularesItemsKey({ "pop" + it.mintAddress }, pop), contentType = PopularesItemsContentType(PopularesNullContentType, pop)) {
                    PopularesItemContent(pop, favoritosActuales, context, tokenParaSwap)(this, it)
                }
            }
            item(content = ComposableSingletonsTokensScreen.espacioFinalItem)
        }
    }

    // Otro token que SOL: primero se elige escanear el destino o escribirlo
    tokenParaSeleccionarEnvio.value?.let { token ->
        AlertDialog(
            onDismissRequest = { TokensActionInvoker(tokenParaSeleccionarEnvio, 4).invoke() },
            title = { Text("Enviar ${token.symbol}", color = Color.White, fontWeight = FontWeight.Bold) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { TokenActionInvoker(token, tokenParaSeleccionarEnvio, tokenEnEsperaDeQR, mostrarCamaraEnvio, 0).invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text("Escanear QR", color = Color.White)
                    }
                    OutlinedButton(onClick = { TokenActionInvoker(token, tokenParaSeleccionarEnvio, tokenParaEnviar, destinoEscaneado, 1).invoke() }, modifier = Modifier.fillMaxWidth()) {
                        Text("Ingresar dirección", color = Color.White)
                    }
                }
            },
            confirmButton = {},
            containerColor = Color(0xFF1A1A1A)
        )
    }

    if (mostrarCamaraEnvio.value) {
        AlertDialog(
            onDismissRequest = { TripleActionInvoker(tokenParaRecibir, tokenParaSeleccionarEnvio, tokenEnEsperaDeQR, 3).invoke(); TokensActionInvoker(mostrarCamaraEnvio, 4).invoke() },
            text = { TokensScreenQrContent(destinoEscaneado, mostrarCamaraEnvio, tokenEnEsperaDeQR, tokenParaEnviar) },
            confirmButton = {},
            containerColor = Color.Black
        )
    }
    // Un destino escaneado pasa al campo del formulario
    LaunchedEffect(destinoEscaneado.value) { destinoEscaneado.value?.let { dest.value = it } }

    // Formulario de envío del token
    tokenParaEnviar.value?.let { token ->
        AlertDialog(
            onDismissRequest = { if (!enviando.value) TripleActionInvoker(tokenParaEnviar, dest, mont, 0).invoke() },
            title = { Text("Enviar ${token.symbol}", color = Color.White, fontWeight = FontWeight.Bold) },
            text = { TokensScreenSendForm(dest, token, destinoEscaneado, errorMsj, mont)() },
            confirmButton = {
                Button(
                    enabled = !enviando.value,
                    onClick = {
                        val monto = mont.value.toDoubleOrNull() ?: 0.0
                        errorMsj.value = when {
                            !SolanaUtils.isValidAddress(dest.value.trim()) -> "Dirección inválida"
                            monto <= 0.0 -> "Ingresá un monto mayor a 0"
                            monto > token.balance -> "Saldo insuficiente"
                            else -> null
                        }
                        if (errorMsj.value == null) scope.launch {
                            enviando.value = true
                            val firma = try {
                                withContext(Dispatchers.IO) { enviarTokenTxId(fraseActiva, token, monto, dest.value.trim()) }
                            } catch (e: Exception) { null }
                            enviando.value = false
                            if (firma == null) errorMsj.value = "Error en el envío"
                            else {
                                Toast.makeText(context, "¡Envío exitoso!", Toast.LENGTH_LONG).show()
                                TripleActionInvoker(tokenParaEnviar, dest, mont, 0).invoke()
                                ViewModelAction(viewModel, direccionActiva, tokenParaEnviar, 1).invoke()
                                onEnvioHecho()
                            }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow)
                ) { Text(textos["enviar"] ?: "ENVIAR", color = Color.Black, fontWeight = FontWeight.Bold) }
            },
            dismissButton = { TextButton(onClick = { TripleActionInvoker(tokenParaEnviar, dest, mont, 0).invoke() }) { Text("Cancelar", color = Color.Gray) } },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    // Recibir: la dirección de la cuenta para ese token
    tokenParaRecibir.value?.let { token ->
        AlertDialog(
            onDismissRequest = { ScreenActionInvoker(tokenParaRecibir, 18).invoke() },
            title = { Text("Recibir ${token.symbol}", color = Color.White, fontWeight = FontWeight.Bold) },
            text = { Text(direccionActiva, color = Color.White, fontSize = 13.sp) },
            confirmButton = {
                Button(
                    onClick = { ContextActionInvoker(clipboard, direccionActiva, context, 1).invoke() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Yellow)
                ) { Text("COPIAR", color = Color.Black, fontWeight = FontWeight.Bold) }
            },
            dismissButton = { TokensScreenClearButton(tokenParaRecibir) },
            containerColor = Color(0xFF1A1A1A)
        )
    }
}

fun runTokenCallback(callback: () -> Any?): Any { callback(); return Unit }

fun openTokenMenu(menu: MutableState<Boolean>): Any { menu.value = true; return Unit }

fun closeTokenMenu(menu: MutableState<Boolean>): Any { menu.value = false; return Unit }

fun openTokenDialog(dialogo: MutableState<Boolean>): Any { dialogo.value = true; return Unit }

fun closeTokenDialog(dialogo: MutableState<Boolean>): Any { dialogo.value = false; return Unit }

/** Cierra el paso abierto (cámara o selección): su estado vuelve a vacío. */
fun dismissSendStep(estado: MutableState<Any?>): Any {
    estado.value = if (estado.value is Boolean) false else null
    return Unit
}

/** Olvida los tokens a medio elegir: para recibir, para elegir cómo enviar y el que espera un QR. */
fun clearPendingTokens(tokenParaRecibir: MutableState<Token?>, tokenParaSeleccionarEnvio: MutableState<Token?>, tokenEnEsperaDeQR: MutableState<Token?>): Any {
    tokenParaRecibir.value = null
    tokenParaSeleccionarEnvio.value = null
    tokenEnEsperaDeQR.value = null
    return Unit
}

fun emptyTokenAction(): Any = Unit

/** Busca [texto] en el servicio de tokens tras una pausa al tipear; devuelve la búsqueda lanzada. */
fun launchTokenSearch(scope: CoroutineScope, busqueda: MutableState<String>, buscando: MutableState<Boolean>, resultadosBusqueda: MutableState<List<Token>>, texto: String): Any {
    if (texto.isBlank()) return Unit
    return scope.launch {
        delay(350)
        if (busqueda.value == texto) TokensScreenSearch(texto, buscando, resultadosBusqueda).buscar()
    }
}

/** Tras un envío: se cierra el formulario y se piden de nuevo los saldos. */
fun onTokenSent(viewModel: WalletViewModel, direccionActiva: String, tokenParaEnviar: MutableState<Token?>): Any {
    tokenParaEnviar.value = null
    viewModel.refrescarSaldos(direccionActiva)
    return Unit
}

object TokensSendChoiceActions {
    /** Se escaneará el destino: el token espera el QR y se abre la cámara. */
    @JvmStatic
    fun scanQrClick(token: Token, tokenParaSeleccionarEnvio: MutableState<Token?>, tokenEnEsperaDeQR: MutableState<Token?>, mostrarCamaraEnvio: MutableState<Boolean>): Any {
        tokenEnEsperaDeQR.value = token
        tokenParaSeleccionarEnvio.value = null
        mostrarCamaraEnvio.value = true
        return Unit
    }

    /** El destino se escribirá: se abre el formulario sin destino escaneado. */
    @JvmStatic
    fun manualEntryClick(token: Token, tokenParaSeleccionarEnvio: MutableState<Token?>, tokenParaEnviar: MutableState<Token?>, destinoEscaneado: MutableState<String?>): Any {
        destinoEscaneado.value = null
        tokenParaSeleccionarEnvio.value = null
        tokenParaEnviar.value = token
        return Unit
    }
}

object TokensSearchActions {
    /** El texto de búsqueda cambió: se cancela la búsqueda anterior; sin texto no hay resultados. */
    @JvmStatic
    fun onTokenFieldChange(busqueda: MutableState<String>, resultadosBusqueda: MutableState<List<Token>>, buscando: MutableState<Boolean>, jobBusqueda: MutableState<Job?>, texto: String): Any {
        busqueda.value = texto
        jobBusqueda.value?.cancel()
        if (texto.isBlank()) {
            resultadosBusqueda.value = emptyList()
            buscando.value = false
        }
        return Unit
    }
}

object TokensReceiveDialogActions {
    @JvmStatic
    fun clearTokenParaRecibir(tokenParaRecibir: MutableState<Token?>): Any { tokenParaRecibir.value = null; return Unit }
}

object TokensClipboardActions {
    @JvmStatic
    fun copyTokenToClipboard(clipboard: ClipboardManager, texto: String, context: Context): Any =
        BilleteraClipboardActions.copyToClipboard(clipboard, texto, context)
}

object TokensSendCloseActions {
    /** Cierra el formulario de envío y lo deja vacío. */
    @JvmStatic
    fun closeSendForm(tokenParaEnviar: MutableState<Token?>, dest: MutableState<String>, mont: MutableState<String>): Any {
        tokenParaEnviar.value = null
        dest.value = ""
        mont.value = ""
        return Unit
    }
}

object TokensSendFormActions {
    @JvmStatic
    fun onDestinoChanged(dest: MutableState<String>, errorMsj: MutableState<String?>, texto: String): Any =
        BilleteraSendFormActions.onDireccionChanged(dest, errorMsj, texto)

    @JvmStatic
    fun onMontoChanged(mont: MutableState<String>, errorMsj: MutableState<String?>, texto: String): Any =
        BilleteraSendFormActions.onMontoChanged(mont, errorMsj, texto)
}

object TokensDestinoClearActions {
    @JvmStatic
    fun clearDestino(dest: MutableState<String>, errorMsj: MutableState<String?>): Any {
        dest.value = ""
        errorMsj.value = null
        return Unit
    }
}

object TokensMaxAmountActions {
    /** MAX: todo el saldo del token. */
    @JvmStatic
    fun setMaxMonto(token: Token, mont: MutableState<String>): Any { mont.value = token.balance.toString(); return Unit }
}
