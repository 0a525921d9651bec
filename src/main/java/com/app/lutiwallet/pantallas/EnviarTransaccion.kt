package com.app.lutiwallet.pantallas

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.agregarTransaccionFirebase
import com.app.lutiwallet.modelo.guardarHistorialEnDisco
import com.app.lutiwallet.viewmodel.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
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
            val nuevaTx = com.app.lutiwallet.modelo.Transaccion(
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
                txId = direccionActiva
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
