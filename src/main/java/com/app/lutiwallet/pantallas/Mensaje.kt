/*
 * Chat message model, plus its encryption and its bubble rendering. salaPrivada names a two-party
 * room from the sorted addresses, and claveSala hashes that name with SHA-256 into a 256-bit AES
 * key, so both sides derive the same key without sending it. cifrar and descifrar use AES-GCM with
 * a random 12-byte IV stored ahead of the ciphertext. ChatBubble draws text the caller has already
 * decrypted, together with the message time.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Un mensaje tal como se guarda en la base: el texto va cifrado salvo en las salas GLOBAL_. */
data class Mensaje(
    val emisor: String = "",
    val receptor: String = "",
    val textoCifrado: String = "",
    val timestamp: Long = 0L
)

/** Sala de dos direcciones: la misma para los dos lados, sin importar quién escribe. */
internal fun salaPrivada(a: String, b: String): String = listOf(a, b).sorted().joinToString("_")

// La clave sale de las dos direcciones ordenadas, así emisor y receptor la obtienen igual.
private fun claveSala(emisor: String, receptor: String): SecretKeySpec =
    SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(salaPrivada(emisor, receptor).toByteArray()), "AES")

/** Cifra con AES-GCM; devuelve Base64 de IV + texto cifrado. */
internal fun cifrar(texto: String, emisor: String, receptor: String): String {
    /**
     * A fresh random IV for every message, because the room key never changes for a given pair and
     * GCM must not reuse an IV under one key.
     */
    val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, claveSala(emisor, receptor), GCMParameterSpec(128, iv))
    /**
     * The layout is 12 IV bytes, then the ciphertext with the 16-byte tag at its end. For example,
     * a 5-byte text gives 12 + 5 + 16 = 33 bytes before Base64.
     */
    return Base64.getEncoder().encodeToString(iv + cipher.doFinal(texto.toByteArray()))
}

/** Descifra lo que [cifrar] produjo; un texto que no se puede descifrar se muestra tal cual. */
fun descifrar(textoCifrado: String, emisor: String, receptor: String): String = try {
    val datos = Base64.getDecoder().decode(textoCifrado)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // The IV comes from the first 12 bytes, matching the layout cifrar writes.
    cipher.init(Cipher.DECRYPT_MODE, claveSala(emisor, receptor), GCMParameterSpec(128, datos, 0, 12))
    // A wrong key, an altered byte or input shorter than the IV throws here and falls to the
    // catch.
    String(cipher.doFinal(datos, 12, datos.size - 12))
} catch (e: Exception) {
    // The failure is not signalled: the caller gets the stored text back, indistinguishable from a
    // successful decryption.
    textoCifrado
}

/** Burbuja de un mensaje: los propios a la derecha en amarillo, los recibidos a la izquierda. */
@Composable
fun ChatBubble(mensaje: Mensaje, esMio: Boolean, texto: String) {
    // esMio picks the side and the colours. widthIn caps each bubble at 280 dp, so long text
    // wraps.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = if (esMio) Arrangement.End else Arrangement.Start
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = if (esMio) Color.Yellow else Color.White.copy(alpha = 0.1f),
            modifier = Modifier.widthIn(max = 280.dp)
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                // Shows texto and never mensaje.textoCifrado, so the caller must decrypt first.
                Text(texto, color = if (esMio) Color.Black else Color.White, fontSize = 14.sp)
                // timestamp is read as epoch milliseconds and shown as hours and minutes in the
                // device's default time zone.
                Text(
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(mensaje.timestamp)),
                    color = if (esMio) Color.Black.copy(alpha = 0.6f) else Color.Gray, fontSize = 10.sp
                )
            }
        }
    }
}
