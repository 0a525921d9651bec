package com.app.lutiwallet.pantallas

import com.app.lutiwallet.utils.LutiHttpClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.Request
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

suspend fun CoroutineScope.enviarNotificacionFCM(
    emisor: String,      // sender_address
    fcmToken: String,    // fcm_token del peer
    mensaje: String,
    destino: String      // receiver_address
) {
    try {
        // Read once so the signed value and the posted timestamp field are identical.
        val timestamp = System.currentTimeMillis()

        // 1. Generar el hmac
        val titulo = "LutiChat: " + emisor.take(4) + "..." + emisor.takeLast(4)

        // Signs the exact timestamp, token, title, body and addresses posted below, so any field
        // changed after this no longer matches the hmac.
        val hmac = generarHmacRequest(
            timestamp,
            fcmToken,
            titulo,
            mensaje,
            emisor,     // sender_address
            destino     // receiver_address
        )

        // 2. Preparar el cuerpo del mensaje POST
        val formBody = FormBody.Builder()
            .add("hmac", hmac)
            .add("timestamp", timestamp.toString())
            .add("fcm_token", fcmToken)
            .add("title", titulo)
            .add("body", mensaje)
            .add("sender_address", emisor)
            .add("receiver_address", destino)
            .build()

        // 3. Crear y ejecutar la petición HTTP
        val request = Request.Builder()
            .url("https://app.example/fcm_send.php")
            .post(formBody)
            .build()

        val apiClient = LutiHttpClient.getApiClient()
        val response = apiClient.newCall(request).execute()
        // The body is never read; closing releases the connection.
        response.close()
    } catch (e: Exception) {
        e.message
    }
}

/**
 * Firma del pedido al relay de notificaciones: HMAC-SHA256 (hex) de los campos del formulario
 * unidos por "|", con la clave que comparte con el relay (propiedad `lutiwallet.hmacKey`).
 */
fun generarHmacRequest(
    timestamp: Long,
    fcmToken: String,
    titulo: String,
    mensaje: String,
    emisor: String,
    destino: String
): String {
    val clave = System.getProperty("lutiwallet.hmacKey", "lutichat-relay")
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(clave.toByteArray(), "HmacSHA256")) }
    val datos = listOf(timestamp.toString(), fcmToken, titulo, mensaje, emisor, destino).joinToString("|")
    return mac.doFinal(datos.toByteArray()).joinToString("") { "%02x".format(it) }
}
