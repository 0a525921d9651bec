/*
 * Calls the token service through LutiHttpClient on Dispatchers.IO. The two list functions map
 * JSON arrays into Token and turn any exception into an empty list, while cotizar and ejecutarSwap
 * let failures propagate. ejecutarSwap chains a quote, the swap request, local signing through
 * SolanaUtils and the send, in that order.
 */
package com.app.lutiwallet.utils

import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Base64

/** El servicio de tokens (búsqueda, cotizaciones y swaps), por LutiHttpClient. */
object JupiterManager {
    /** Tokens cuyo nombre o símbolo coincide con [query]; lista vacía si el servicio no responde. */
    suspend fun buscarTokensPorNombre(query: String): List<Token> = withContext(Dispatchers.IO) {
        try {
            // URL-encoding keeps spaces or & in the query inside the one parameter.
            val json = JSONArray(LutiHttpClient.get("/tokens/search?query=" + URLEncoder.encode(query, "UTF-8")))
            (0 until json.length()).map { i ->
                val o = json.getJSONObject(i)
                // Missing fields become empty strings, a price of 0.0 and 9 decimals; a blank
                // logoURI becomes null.
                Token(
                    symbol = o.optString("symbol"),
                    name = o.optString("name"),
                    mintAddress = o.optString("mint"),
                    precioUsd = o.optDouble("usdPrice", 0.0),
                    logoUrl = o.optString("logoURI").ifBlank { null },
                    decimals = o.optInt("decimals", 9)
                )
            }
        } catch (e: Exception) {
            // Any exception counts here, from an HTTP error to malformed JSON.
            emptyList()
        }
    }

    /** Los tokens populares del servicio; lista vacía si no responde. */
    suspend fun tokensPopulares(): List<Token> = withContext(Dispatchers.IO) {
        try {
            val json = JSONArray(LutiHttpClient.get("/tokens/popular"))
            (0 until json.length()).map { i ->
                val o = json.getJSONObject(i)
                Token(o.optString("symbol"), o.optString("name"), o.optString("mint"), precioUsd = o.optDouble("usdPrice", 0.0),
                    logoUrl = o.optString("logoURI").ifBlank { null }, decimals = o.optInt("decimals", 9))
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Cuánto de [outputMint] (en unidades atómicas) da la cotización por [monto] de [inputMint]. */
    suspend fun cotizar(inputMint: String, outputMint: String, monto: Long): Long = withContext(Dispatchers.IO) {
        // slippageBps=50 is 0.5%. The mints and amount are inserted unencoded, and a missing or
        // non-numeric outAmount throws.
        JSONObject(LutiHttpClient.get("/quote?inputMint=$inputMint&outputMint=$outputMint&amount=$monto&slippageBps=50"))
            .getString("outAmount").toLong()
    }

    /**
     * Cambia [monto] (en unidades atómicas) de [inputMint] por [outputMint]: pide la cotización y
     * la transacción del swap, la firma con la clave de [frase] y la envía; devuelve la firma.
     */
    suspend fun ejecutarSwap(frase: String, direccion: String, inputMint: String, outputMint: String, monto: Long): String =
        withContext(Dispatchers.IO) {
            // Sends the same quote request as cotizar; the whole quote object goes back in
            // quoteResponse.
            val quote = JSONObject(
                LutiHttpClient.get("/quote?inputMint=$inputMint&outputMint=$outputMint&amount=$monto&slippageBps=50")
            )
            val swap = JSONObject(
                LutiHttpClient.postJson("/swap", JSONObject().put("quoteResponse", quote).put("userPublicKey", direccion))
            )
            val tx = Base64.getDecoder().decode(swap.getString("swapTransaction"))
            // Transacción: cantidad de firmas (un byte mientras sean < 128), las firmas y el mensaje
            val mensaje = tx.copyOfRange(1 + 64 * tx[0], tx.size)
            // The signature is copied in starting at byte 1, which is the first signature slot.
            SolanaUtils.firmar(frase, mensaje).copyInto(tx, 1)
            SolanaUtils.enviarFirmada(tx)
        }
}
