/*
 * Keeps the active wallet's state as StateFlows for the screens, filled by coroutines on its own
 * IO scope. Both refresh functions read the SOL balance through SolanaUtils.rpc before calling
 * leerTokens. leerTokens prices SOL and the SPL accounts from tokensSpl, then publishes the token
 * list and the portfolio change. The baseline prices last as long as the instance.
 */
package com.app.lutiwallet.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.cargarHistorialDeDisco
import com.app.lutiwallet.utils.JupiterManager
import com.app.lutiwallet.utils.LutiHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/** Estado de la billetera activa: saldo, precio, tokens y conexión, que refreshAll trae de los servicios. */
class WalletViewModel {
    /**
     * SupervisorJob keeps the scope usable after one launch fails, so later refreshes still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _saldo = MutableStateFlow(0.0)
    val saldo: StateFlow<Double> = _saldo
    private val _precioUsd = MutableStateFlow(0.0)
    val precioUsd: StateFlow<Double> = _precioUsd
    private val _tokens = MutableStateFlow<List<Token>>(emptyList())
    val tokens: StateFlow<List<Token>> = _tokens
    /** Variación del portafolio en %, y cuánto vale 1 USD en cada moneda fiat. */
    private val _cambioPortfolio = MutableStateFlow(0.0)
    val cambioPortfolio: StateFlow<Double> = _cambioPortfolio
    /**
     * Starts with USD at 1.0 so conversions work before any refresh; refreshAll replaces the whole
     * map.
     */
    private val _tasasFiat = MutableStateFlow(mapOf("USD" to 1.0))
    val tasasFiat: StateFlow<Map<String, Double>> = _tasasFiat
    private val _cargando = MutableStateFlow(false)
    val cargando: StateFlow<Boolean> = _cargando
    private val _sinConexion = MutableStateFlow(false)
    val sinConexion: StateFlow<Boolean> = _sinConexion
    /** Lo pone en true quien termina el ingreso a Firebase. */
    val firebaseAuthReady = MutableStateFlow(false)

    /**
     * Trae saldo, precios, tokens de [direccion] y tasas fiat; al terminar entrega a [onHistorial] el
     * historial guardado, en el hilo principal (que es el que lee la pantalla). Si los servicios no
     * responden queda [sinConexion] en true.
     */
    fun refreshAll(context: Context, direccion: String, historial: List<Transaccion>, onHistorial: (List<Transaccion>) -> Unit) {
        // A blank address launches nothing, so cargando and every value stay as they were.
        if (direccion.isBlank()) return
        scope.launch {
            _cargando.value = true
            try {
                val lamports = (SolanaUtils.rpc("getBalance", JSONArray().put(direccion)) as JSONObject).getLong("value")
                _saldo.value = lamports / 1_000_000_000.0
                // Must follow the line above, since leerTokens builds the SOL entry from
                // _saldo.value.
                leerTokens(direccion)
                val tasas = JSONObject(LutiHttpClient.get("/fiat/rates?base=USD"))
                // Every key of the response becomes a currency code mapped to its rate.
                _tasasFiat.value = tasas.keys().asSequence().associateWith { tasas.getDouble(it) }
                _sinConexion.value = false
                val guardado = cargarHistorialDeDisco(context)
                Handler(Looper.getMainLooper()).post { onHistorial(guardado) }
            } catch (e: IOException) {
                // Values already written before the failure, such as the balance, are kept.
                _sinConexion.value = true
            } finally {
                _cargando.value = false
            }
        }
    }

    /** Vuelve a leer saldo y tokens de [direccion], sin el historial (p. ej. después de stakear). */
    fun refrescarSaldos(direccion: String) {
        // Unlike refreshAll, this leaves cargando alone and only ever sets sinConexion to true;
        // clearing it is left to refreshAll.
        scope.launch {
            try {
                val lamports = (SolanaUtils.rpc("getBalance", JSONArray().put(direccion)) as JSONObject).getLong("value")
                _saldo.value = lamports / 1_000_000_000.0
                leerTokens(direccion)
            } catch (e: IOException) {
                _sinConexion.value = true
            }
        }
    }

    /** Precio de cada mint la primera vez que se leyó: la base de [cambioPortfolio]. */
    private val preciosIniciales = ConcurrentHashMap<String, Double>()

    /**
     * SOL y los tokens SPL de [direccion] con su precio en USD. La variación del portafolio es la de
     * su valor a los precios de ahora frente a los primeros que se leyeron.
     */
    private suspend fun leerTokens(direccion: String) {
        val spl = tokensSpl(direccion)
        val ids = (listOf(Token.SOL_MINT) + spl.map { it.mintAddress }).joinToString(",")
        val precios = JSONObject(LutiHttpClient.get("/price?ids=$ids")).getJSONObject("data")
        val precio = { mint: String -> precios.optJSONObject(mint)?.optDouble("price", 0.0) ?: 0.0 }
        _precioUsd.value = precio(Token.SOL_MINT)
        val lista = listOf(Token("SOL", "Solana", Token.SOL_MINT, _saldo.value, _precioUsd.value)) +
            spl.map { it.copy(precioUsd = precio(it.mintAddress)) }
        // putIfAbsent keeps the first price per mint as the baseline.
        lista.forEach { preciosIniciales.putIfAbsent(it.mintAddress, it.precioUsd) }
        // Values today's balances at the first prices, so only price moves count, not deposits or
        // sends.
        val antes = lista.sumOf { it.balance * preciosIniciales.getValue(it.mintAddress) }
        // For example, antes 200 and a current total of 220 give (220 - 200) / 200 * 100 = 10.
        // With antes 0 the result is 0.0 instead of a division by zero.
        _cambioPortfolio.value = if (antes > 0) (lista.sumOf { it.valorUsd } - antes) / antes * 100 else 0.0
        _tokens.value = lista
    }

    /** Las cuentas de tokens de [direccion], con símbolo, nombre y logo del servicio de tokens. */
    private suspend fun tokensSpl(direccion: String): List<Token> {
        // Filters on the SPL Token program and asks for jsonParsed, so balances arrive as parsed
        // fields.
        val params = JSONArray().put(direccion)
            .put(JSONObject().put("programId", "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"))
            .put(JSONObject().put("encoding", "jsonParsed"))
        val cuentas = (SolanaUtils.rpc("getTokenAccountsByOwner", params) as JSONObject).getJSONArray("value")
        return (0 until cuentas.length()).map { i ->
            val info = cuentas.getJSONObject(i).getJSONObject("account").getJSONObject("data")
                .getJSONObject("parsed").getJSONObject("info")
            val monto = info.getJSONObject("tokenAmount")
            val mint = info.getString("mint")
            // One search per account, run one after another. Only a result with the exact mint is
            // used, and a failed search yields no data rather than an exception.
            val datos = JupiterManager.buscarTokensPorNombre(mint).firstOrNull { it.mintAddress == mint }
            // Without service data, the symbol is the mint's first four characters and the name is
            // the whole mint.
            Token(datos?.symbol ?: mint.take(4), datos?.name ?: mint, mint, monto.optDouble("uiAmount", 0.0),
                logoUrl = datos?.logoUrl, decimals = monto.optInt("decimals", 0))
        }
    }
}
