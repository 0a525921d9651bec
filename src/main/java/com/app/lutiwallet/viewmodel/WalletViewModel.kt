package com.app.lutiwallet.viewmodel

import android.content.Context
import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.cargarHistorialDeDisco
import com.app.lutiwallet.utils.LutiHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Estado de la billetera activa: saldo, precio, tokens y conexión, que refreshAll trae de los servicios. */
class WalletViewModel {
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
    private val _tasasFiat = MutableStateFlow(mapOf("USD" to 1.0))
    val tasasFiat: StateFlow<Map<String, Double>> = _tasasFiat
    private val _cargando = MutableStateFlow(false)
    val cargando: StateFlow<Boolean> = _cargando
    private val _sinConexion = MutableStateFlow(false)
    val sinConexion: StateFlow<Boolean> = _sinConexion
    /** Lo pone en true quien termina el ingreso a Firebase. */
    val firebaseAuthReady = MutableStateFlow(false)

    /**
     * Trae saldo, precio de SOL y tokens de [direccion]; al terminar entrega a [onHistorial] el
     * historial guardado. Si los servicios no responden queda [sinConexion] en true.
     */
    fun refreshAll(context: Context, direccion: String, historial: List<Transaccion>, onHistorial: (List<Transaccion>) -> Unit) {
        if (direccion.isBlank()) return
        scope.launch {
            _cargando.value = true
            try {
                val lamports = (SolanaUtils.rpc("getBalance", JSONArray().put(direccion)) as JSONObject).getLong("value")
                _saldo.value = lamports / 1_000_000_000.0
                _precioUsd.value = JSONObject(LutiHttpClient.get("/price?ids=" + Token.SOL_MINT))
                    .getJSONObject("data").getJSONObject(Token.SOL_MINT).getDouble("price")
                _tokens.value = listOf(Token("SOL", "Solana", Token.SOL_MINT, _saldo.value, _precioUsd.value)) +
                    tokensSpl(direccion)
                _sinConexion.value = false
                onHistorial(cargarHistorialDeDisco(context))
            } catch (e: java.io.IOException) {
                _sinConexion.value = true
            } finally {
                _cargando.value = false
            }
        }
    }

    /** Vuelve a leer saldo y tokens de [direccion], sin el historial (p. ej. después de stakear). */
    fun refrescarSaldos(direccion: String) {
        scope.launch {
            try {
                val lamports = (SolanaUtils.rpc("getBalance", JSONArray().put(direccion)) as JSONObject).getLong("value")
                _saldo.value = lamports / 1_000_000_000.0
                _tokens.value = listOf(Token("SOL", "Solana", Token.SOL_MINT, _saldo.value, _precioUsd.value)) +
                    tokensSpl(direccion)
            } catch (e: java.io.IOException) {
                _sinConexion.value = true
            }
        }
    }

    private fun tokensSpl(direccion: String): List<Token> {
        val params = JSONArray().put(direccion)
            .put(JSONObject().put("programId", "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"))
            .put(JSONObject().put("encoding", "jsonParsed"))
        val cuentas = (SolanaUtils.rpc("getTokenAccountsByOwner", params) as JSONObject).getJSONArray("value")
        return (0 until cuentas.length()).map { i ->
            val info = cuentas.getJSONObject(i).getJSONObject("account").getJSONObject("data")
                .getJSONObject("parsed").getJSONObject("info")
            val monto = info.getJSONObject("tokenAmount")
            val mint = info.getString("mint")
            Token(mint.take(4), mint, mint, monto.optDouble("uiAmount", 0.0), decimals = monto.optInt("decimals", 0))
        }
    }
}
