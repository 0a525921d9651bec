/*
 * Models a history entry and converts it to and from a string-keyed map. Saving turns each map
 * into a JSONObject inside one JSON array in shared preferences. Loading reads every key back into
 * a map, and transaccionDesdeMapa rebuilds the entry from it, the same function used on Firebase
 * snapshots. Both directions must therefore use the same key names.
 */
package com.app.lutiwallet.modelo

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** Una entrada del historial. Un swap lleva además el monto y símbolo de destino. */
data class Transaccion(
    val tipo: String,
    val cantidad: String,
    val fecha: String,
    val hora: String,
    val esPositivo: Boolean,
    val origen: String = "",
    val destino: String = "",
    val status: String = "",
    val txId: String = "",
    val tokenSymbol: String = "SOL",
    val montoDestino: String = "",
    val tokenSymbolDestino: String = ""
) {
    /**
     * monto is an alias for cantidad, and both hold the amount as text.
     */
    val monto: String get() = cantidad
    val esEnvio: Boolean get() = tipo == "Enviaste"
    val esSwap: Boolean get() = tipo == "Swap"
}

/** Campos de la transacción por nombre, tal como se guardan en disco y en Firebase. */
fun mapTransaccion(tx: Transaccion): Map<String, Any> = mapOf(
    "tipo" to tx.tipo, "cantidad" to tx.cantidad, "fecha" to tx.fecha, "hora" to tx.hora,
    "esPositivo" to tx.esPositivo, "origen" to tx.origen, "destino" to tx.destino,
    "status" to tx.status, "txId" to tx.txId, "tokenSymbol" to tx.tokenSymbol,
    "montoDestino" to tx.montoDestino, "tokenSymbolDestino" to tx.tokenSymbolDestino
)

/**
 * Missing keys fall back to the constructor's defaults: empty strings, false, and "SOL" for
 * tokenSymbol. esPositivo accepts only a real Boolean, so the string "true" becomes false, while
 * every other field goes through toString.
 */
fun transaccionDesdeMapa(mapa: Map<*, *>): Transaccion = Transaccion(
    tipo = mapa["tipo"]?.toString() ?: "",
    cantidad = mapa["cantidad"]?.toString() ?: "",
    fecha = mapa["fecha"]?.toString() ?: "",
    hora = mapa["hora"]?.toString() ?: "",
    esPositivo = mapa["esPositivo"] as? Boolean ?: false,
    origen = mapa["origen"]?.toString() ?: "",
    destino = mapa["destino"]?.toString() ?: "",
    status = mapa["status"]?.toString() ?: "",
    txId = mapa["txId"]?.toString() ?: "",
    tokenSymbol = mapa["tokenSymbol"]?.toString() ?: "SOL",
    montoDestino = mapa["montoDestino"]?.toString() ?: "",
    tokenSymbolDestino = mapa["tokenSymbolDestino"]?.toString() ?: ""
)

private const val PREFS_HISTORIAL = "historial_prefs"

/** Guarda el historial completo (reemplaza al anterior). */
fun guardarHistorialEnDisco(context: Context, historial: List<Transaccion>) {
    val json = JSONArray(historial.map { JSONObject(mapTransaccion(it)) })
    context.getSharedPreferences(PREFS_HISTORIAL, Context.MODE_PRIVATE).edit()
        .putString("historial", json.toString()).apply()
}

fun cargarHistorialDeDisco(context: Context): List<Transaccion> {
    val raw = context.getSharedPreferences(PREFS_HISTORIAL, Context.MODE_PRIVATE)
        .getString("historial", null) ?: return emptyList()
    // Malformed stored text makes the JSONArray constructor throw, and nothing here catches it.
    val json = JSONArray(raw)
    return (0 until json.length()).map { i ->
        val o = json.getJSONObject(i)
        // Values come back with their JSON types, so esPositivo stays a Boolean and passes the
        // cast in transaccionDesdeMapa.
        transaccionDesdeMapa(o.keys().asSequence().associateWith { o.get(it) })
    }
}
