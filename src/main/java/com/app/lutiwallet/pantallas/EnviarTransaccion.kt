package com.app.lutiwallet.pantallas

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.agregarTransaccionFirebase
import com.app.lutiwallet.modelo.guardarHistorialEnDisco
import com.app.lutiwallet.viewmodel.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Función usada por el botón ENVIAR.
 *
 * Flujo:
 * •⁠  ⁠⁠Envía la transferencia y confirma el TX ID.
 * •⁠  ⁠⁠Cobra la comisión de 0.1% solo después de un envío exitoso.
 * •⁠  ⁠⁠Guarda historial local y en Firebase.
 * •⁠  ⁠⁠Notifica al usuario y refresca el balance.
 */
suspend fun enviarTransaccion(
    context: Context,
    direccionActiva: String,
    totalDescontar: Double,
    historialTotal: SnapshotStateList<Transaccion>,
    firebaseAuthReady: Boolean,
    viewModel: WalletViewModel,
    enviando: MutableState<Boolean>,
    errorMsj: MutableState<String?>,
    mont: MutableState<String>,
    fraseActiva: String,
    dest: MutableState<String>,
    mostrarDialogoEnvio: MutableState<Boolean>,
    destinoInput: MutableState<String>,
    paso: MutableState<Int>
) {
    // Set before the try so the finally block clears it on every path, including thrown
    // exceptions.
    enviando.value = true
    errorMsj.value = null

    try {
        // --- Convertimos el monto a número real ---
        val montoDouble = mont.value.toDoubleOrNull() ?: 0.0
        val comisionExacta = String.format(Locale.US, "%.9f", montoDouble * 0.001).toDouble()

        // --- Ejecutamos la transferencia en segundo plano ---
        val enviadoConExito = withContext(Dispatchers.IO) {
            enviarTxId(fraseActiva, montoDouble, dest)
        }

        // A null result from enviarTxId means failure: no fee is charged and the user goes back to
        // step 1.
        if (enviadoConExito != null) {
            // --- Cobramos la comisión después del éxito ---
            withContext(Dispatchers.IO) {
                cobrarComision(fraseActiva, comisionExacta)
            }

            // --- Cerramos el modal y mostramos confirmación visual ---
            mostrarDialogoEnvio.value = false
            Toast.makeText(context, "¡Envío exitoso!", Toast.LENGTH_LONG).show()

            // --- Guardamos la transacción localmente ---
            val time = Calendar.getInstance().time
            // The type is "Autotransferencia" when the trimmed destination equals the active
            // address. The amount drops trailing zeros, e.g. 1.50 becomes "1.5".
            val nuevaTx = Transaccion(
                tipo = if (dest.value.trim() == direccionActiva.trim())
                    "Autotransferencia"
                else
                    "Enviaste",
                cantidad = totalDescontar.toString().toBigDecimal().stripTrailingZeros().toPlainString(),
                fecha = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time),
                hora = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time),
                esPositivo = true,
                origen = direccionActiva,
                destino = dest.value.trim(),
                status = "Éxito",
                txId = enviadoConExito
            )

            // The newest entry goes first, and then the whole list is written to disk.
            historialTotal.add(0, nuevaTx)
            guardarHistorialEnDisco(context, historialTotal)

            // --- Guardamos en Firebase si está autenticado ---
            if (firebaseAuthReady) agregarTransaccionFirebase(nuevaTx)

            // --- Limpiamos los inputs ---
            dest.value = ""
            mont.value = ""
            destinoInput.value = ""

            // --- Esperamos 2,5 s antes de refrescar ---
            delay(2500)
            viewModel.refreshAll(context, direccionActiva, historialTotal, {})

        } else {
            // --- Si falla el envío, NO cobrar comisión ---
            errorMsj.value = "Error en el envío. No se cobró comisión."
            paso.value = 1
        }

    } catch (e: Exception) {
        // --- Manejo de errores generales ---
        errorMsj.value = "Error: ${e.localizedMessage}"
        // An exception thrown after the transfer has gone through, for example by the fee charge,
        // also lands here.
        paso.value = 1
    } finally {
        enviando.value = false
    }
}

/**
 * Cuenta que recibe la comisión del 0.1 %; la fija la propiedad `lutiwallet.comision`. Por defecto,
 * la dirección base58 de SHA-256("lutiwallet:comision"), que no es de ninguna billetera conocida.
 */
val DIRECCION_COMISION: String
    get() = System.getProperty("lutiwallet.comision", "FmyfG3gY7JRdWCjxNXApCBtQYPWkT3g2QGF8Xi1eVgWa")

/** Envía [monto] SOL de la cuenta de [fraseActiva] a [dest]; devuelve la firma, o null si falló. */
fun enviarTxId(fraseActiva: String, monto: Double, dest: MutableState<String>): String? =
    try { transferirSol(fraseActiva, dest.value.trim(), monto) } catch (e: Exception) { null }

/** Cobra la comisión del envío a [DIRECCION_COMISION]; devuelve la firma, o null si falló. */
fun cobrarComision(fraseActiva: String, comision: Double): String? =
    try { transferirSol(fraseActiva, DIRECCION_COMISION, comision) } catch (e: Exception) { null }

/** Envía [monto] del token; SOL va como transferencia del System Program, otro token como SPL. */
fun enviarTokenTxId(fraseActiva: String, token: Token, monto: Double, destino: String): String? {
    if (!token.esSOL) return transferirSpl(fraseActiva, token, destino, monto)
    return transferirSol(fraseActiva, destino, monto)
}

private const val PROGRAMA_SISTEMA = "11111111111111111111111111111111"
private const val PROGRAMA_TOKEN = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"
private const val PROGRAMA_CUENTA_ASOCIADA = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL"

/** La cuenta de token asociada de [duenio] para [mint]: la PDA de [duenio, programa token, mint]. */
fun cuentaAsociada(duenio: String, mint: String): String {
    val semillas = SolanaUtils.base58Decode(duenio) + SolanaUtils.base58Decode(PROGRAMA_TOKEN) + SolanaUtils.base58Decode(mint)
    for (bump in 255 downTo 0) {
        val h = MessageDigest.getInstance("SHA-256").digest(semillas + byteArrayOf(bump.toByte()) +
            SolanaUtils.base58Decode(PROGRAMA_CUENTA_ASOCIADA) + "ProgramDerivedAddress".toByteArray())
        if (!Ed25519.validatePublicKeyPartial(h, 0)) return SolanaUtils.base58(h)
    }
    throw IllegalStateException("Sin cuenta asociada")
}

/**
 * Envía [monto] de un token SPL: crea la cuenta asociada del destino si falta (CreateIdempotent) y
 * transfiere desde la cuenta asociada propia con TransferChecked; devuelve la firma.
 */
fun transferirSpl(frase: String, token: Token, destino: String, monto: Double): String {
    val origen = SolanaUtils.direccionDesdeFrase(frase)
    val desde = cuentaAsociada(origen, token.mintAddress)
    val hacia = cuentaAsociada(destino, token.mintAddress)
    val cantidad = BigDecimal(monto.toString()).movePointRight(token.decimals).setScale(0, RoundingMode.HALF_UP).toLong()
    // Cuentas: la que firma y paga, las cuentas de token (escribibles) y luego las de solo lectura
    val escribibles = listOf(origen, desde, hacia).distinct()
    val cuentas = escribibles + (listOf(destino, token.mintAddress, PROGRAMA_SISTEMA, PROGRAMA_TOKEN, PROGRAMA_CUENTA_ASOCIADA) - escribibles.toSet()).distinct()
    fun i(c: String) = cuentas.indexOf(c).toByte()
    val datos = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN).put(12).putLong(cantidad).put(token.decimals.toByte()).array()
    val blockhash = (SolanaUtils.rpc("getLatestBlockhash") as JSONObject).getJSONObject("value").getString("blockhash")
    val mensaje = ByteArrayOutputStream().apply {
        write(byteArrayOf(1, 0, (cuentas.size - escribibles.size).toByte(), cuentas.size.toByte()))
        cuentas.forEach { write(SolanaUtils.base58Decode(it)) }
        write(SolanaUtils.base58Decode(blockhash))
        write(byteArrayOf(2, i(PROGRAMA_CUENTA_ASOCIADA), 6, i(origen), i(hacia), i(destino), i(token.mintAddress), i(PROGRAMA_SISTEMA), i(PROGRAMA_TOKEN), 1, 1))
        write(byteArrayOf(i(PROGRAMA_TOKEN), 4, i(desde), i(token.mintAddress), i(hacia), i(origen), datos.size.toByte()))
        write(datos)
    }.toByteArray()
    val tx = byteArrayOf(1) + SolanaUtils.firmar(frase, mensaje) + mensaje
    return SolanaUtils.enviarFirmada(tx)
}

/**
 * Arma, firma y envía por JSON-RPC una transacción con una instrucción Transfer del System Program
 * por [monto] SOL; devuelve la firma que da el nodo.
 */
fun transferirSol(frase: String, destino: String, monto: Double): String {
    val origen = SolanaUtils.clavePublica(frase)
    val hacia = SolanaUtils.base58Decode(destino)
    val lamports = BigDecimal(monto).multiply(BigDecimal(1_000_000_000)).setScale(0, RoundingMode.HALF_UP).toLong()
    val blockhash = (SolanaUtils.rpc("getLatestBlockhash") as JSONObject).getJSONObject("value").getString("blockhash")
    val propia = origen.contentEquals(hacia)
    // Cuentas: la que firma, el destino (si es otra) y el System Program, que es de solo lectura
    val cuentas = if (propia) listOf(origen, ByteArray(32)) else listOf(origen, hacia, ByteArray(32))
    val datos = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putInt(2).putLong(lamports).array()
    val mensaje = ByteArrayOutputStream().apply {
        write(byteArrayOf(1, 0, 1, cuentas.size.toByte()))
        cuentas.forEach { write(it) }
        write(SolanaUtils.base58Decode(blockhash))
        write(byteArrayOf(1, (cuentas.size - 1).toByte(), 2, 0, if (propia) 0 else 1, datos.size.toByte()))
        write(datos)
    }.toByteArray()
    val tx = byteArrayOf(1) + SolanaUtils.firmar(frase, mensaje) + mensaje
    return SolanaUtils.enviarFirmada(tx)
}
