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
    val monto: String get() = cantidad
    val esEnvio: Boolean get() = tipo == "Enviaste"
    val esSwap: Boolean get() = tipo == "Swap"
}

/** Campos de la transacción por nombre, tal como se guardan en disco y en Firebase. */
fun mapTransaccion(t: Transaccion): Map<String, Any> = mapOf(
    "tipo" to t.tipo, "cantidad" to t.cantidad, "fecha" to t.fecha, "hora" to t.hora,
    "esPositivo" to t.esPositivo, "origen" to t.origen, "destino" to t.destino,
    "status" to t.status, "txId" to t.txId, "tokenSymbol" to t.tokenSymbol,
    "montoDestino" to t.montoDestino, "tokenSymbolDestino" to t.tokenSymbolDestino
)

fun transaccionDesdeMapa(m: Map<*, *>): Transaccion = Transaccion(
    tipo = m["tipo"]?.toString() ?: "",
    cantidad = m["cantidad"]?.toString() ?: "",
    fecha = m["fecha"]?.toString() ?: "",
    hora = m["hora"]?.toString() ?: "",
    esPositivo = m["esPositivo"] as? Boolean ?: false,
    origen = m["origen"]?.toString() ?: "",
    destino = m["destino"]?.toString() ?: "",
    status = m["status"]?.toString() ?: "",
    txId = m["txId"]?.toString() ?: "",
    tokenSymbol = m["tokenSymbol"]?.toString() ?: "SOL",
    montoDestino = m["montoDestino"]?.toString() ?: "",
    tokenSymbolDestino = m["tokenSymbolDestino"]?.toString() ?: ""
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
    val json = JSONArray(raw)
    return (0 until json.length()).map { i ->
        val o = json.getJSONObject(i)
        transaccionDesdeMapa(o.keys().asSequence().associateWith { o.get(it) })
    }
}
