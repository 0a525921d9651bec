/*
 * Turns a 12-word phrase into Solana keys and talks to a node over JSON-RPC. Derivation runs
 * phrase to PBKDF2 seed to the SLIP-0010 chain to a 32-byte ed25519 private key to a public key to
 * a base58 address. Nothing is cached, so each call of clavePublica, direccionDesdeFrase or firmar
 * repeats the whole derivation, including 2048 PBKDF2 rounds. The word list is loaded once and
 * shared by generating and checking phrases. rpc posts through LutiHttpClient, and enviarFirmada
 * builds on it.
 */
package com.app.lutiwallet

import com.app.lutiwallet.utils.LutiHttpClient
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.Normalizer
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Claves de Solana: frase BIP39 de 12 palabras, clave ed25519 en m/44'/501'/0'/0' (SLIP-0010)
 * y direcciones en base58.
 */
object SolanaUtils {
    private const val ALFABETO = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

    /**
     * Loaded once from the classpath; the !! throws if the resource is missing. A word's position
     * is its 11-bit value, so the file's order matters.
     */
    val palabras: List<String> by lazy {
        SolanaUtils::class.java.getResourceAsStream("/bip39/english.txt")!!
            .bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Una frase nueva de 12 palabras (128 bits de entropía y 4 de suma de control). */
    fun generarFrase(): String {
        val entropia = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val hash = MessageDigest.getInstance("SHA-256").digest(entropia)
        // 16 entropy bytes plus the first hash byte make 136 bits; dropping the low 4 leaves 128
        // entropy bits and 4 checksum bits, which is 132 bits or 12 groups of 11.
        val bits = BigInteger(1, entropia + hash[0]).shiftRight(4) // 132 bits
        // The most significant group comes first: with i at 11 the shift is 121 bits, which leaves
        // the top 11.
        return (11 downTo 0).joinToString(" ") { i ->
            palabras[bits.shiftRight(i * 11).toInt() and 0x7FF]
        }
    }

    /** Si la frase son 12 palabras de la lista con su suma de control correcta. */
    fun esFraseValida(frase: String): Boolean {
        val ws = frase.trim().lowercase().split(Regex("\\s+"))
        if (ws.size != 12 || ws.any { it !in palabras }) return false
        var bits = BigInteger.ZERO
        // Rebuilds the 132-bit number, 11 bits per word, with the first word in the highest bits.
        ws.forEach { bits = bits.shiftLeft(11).or(BigInteger.valueOf(palabras.indexOf(it).toLong())) }
        // toByteArray can give 17 bytes with a sign byte, or fewer than 16 when the entropy starts
        // with zero bytes; the last 16 bytes are kept and right-aligned. For example, 15 bytes are
        // copied in at offset 1.
        val entropia = bits.shiftRight(4).toByteArray().let { b ->
            ByteArray(16).also { out -> val src = b.takeLast(16).toByteArray(); src.copyInto(out, 16 - src.size) }
        }
        val hash = MessageDigest.getInstance("SHA-256").digest(entropia)
        // The low 4 bits of the phrase must equal the top 4 bits of the first hash byte.
        return (bits.toInt() and 0xF) == ((hash[0].toInt() shr 4) and 0xF)
    }

    /** Semilla BIP39 (PBKDF2-HMAC-SHA512, 2048 vueltas, sal "mnemonic"). */
    fun semilla(frase: String): ByteArray {
        // Case and extra spaces are normalized before NFKD, so "Abandon  ability" and "abandon
        // ability" give the same seed. There is no passphrase, so the salt is just "mnemonic".
        val norm = Normalizer.normalize(frase.trim().lowercase().split(Regex("\\s+")).joinToString(" "), Normalizer.Form.NFKD)
        val gen = PKCS5S2ParametersGenerator(SHA512Digest())
        gen.init(norm.toByteArray(), "mnemonic".toByteArray(), 2048)
        return (gen.generateDerivedParameters(512) as KeyParameter).key
    }

    /** Clave privada ed25519 (32 bytes) en m/44'/501'/0'/0' según SLIP-0010. */
    fun clavePrivada(frase: String): ByteArray {
        // Master key: HMAC-SHA512 of the seed under the key "ed25519 seed"; the first 32 bytes are
        // the key and the last 32 the chain code.
        var i = hmac("ed25519 seed".toByteArray(), semilla(frase))
        for (indice in intArrayOf(44, 501, 0, 0)) {
            // Every step is hardened by adding 2^31; for example, 44 becomes 0x8000002C.
            val n = indice.toLong() + 0x80000000L
            // 37 bytes: a zero byte, the 32-byte parent key, then the index big-endian.
            val datos = byteArrayOf(0) + i.copyOfRange(0, 32) +
                byteArrayOf((n shr 24).toByte(), (n shr 16).toByte(), (n shr 8).toByte(), n.toByte())
            // The parent's chain code keys the HMAC for the child.
            i = hmac(i.copyOfRange(32, 64), datos)
        }
        return i.copyOfRange(0, 32)
    }

    /**
     * The 32-byte private key is the ed25519 seed; the public key is derived again on every call.
     */
    fun clavePublica(frase: String): ByteArray =
        Ed25519PrivateKeyParameters(clavePrivada(frase), 0).generatePublicKey().encoded

    /** La dirección (clave pública en base58) de la frase. */
    fun direccionDesdeFrase(frase: String): String = base58(clavePublica(frase))

    /** Firma ed25519 de [mensaje] con la clave de la frase. */
    fun firmar(frase: String, mensaje: ByteArray): ByteArray {
        val signer = Ed25519Signer()
        // true selects signing mode.
        signer.init(true, Ed25519PrivateKeyParameters(clavePrivada(frase), 0))
        signer.update(mensaje, 0, mensaje.size)
        return signer.generateSignature()
    }

    /**
     * Valid only when the text decodes to exactly 32 bytes; a character outside the alphabet makes
     * require throw, which gives false.
     */
    fun isValidAddress(direccion: String): Boolean =
        try { base58Decode(direccion).size == 32 } catch (e: IllegalArgumentException) { false }

    fun base58(datos: ByteArray): String {
        // Signum 1 reads the bytes as unsigned.
        var n = BigInteger(1, datos)
        val sb = StringBuilder()
        val base = BigInteger.valueOf(58)
        while (n.signum() > 0) {
            val qr = n.divideAndRemainder(base)
            sb.append(ALFABETO[qr[1].toInt()])
            n = qr[0]
        }
        // Each leading zero byte becomes a '1', added before the reversal so it ends up at the
        // front; for example, bytes 0, 0, 1 give "112".
        datos.takeWhile { it.toInt() == 0 }.forEach { _ -> sb.append('1') }
        return sb.reverse().toString()
    }

    fun base58Decode(texto: String): ByteArray {
        require(texto.isNotEmpty()) { "dirección vacía" }
        var n = BigInteger.ZERO
        for (c in texto) {
            val d = ALFABETO.indexOf(c)
            require(d >= 0) { "carácter no válido: $c" }
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(d.toLong()))
        }
        // Leading zeros, including the sign byte that toByteArray may add, are dropped, and each
        // leading '1' then adds a zero byte back: "112" gives bytes 0, 0, 1.
        val cuerpo = n.toByteArray().dropWhile { it.toInt() == 0 }.toByteArray()
        return ByteArray(texto.takeWhile { it == '1' }.length) + cuerpo
    }

    /** Llamada JSON-RPC al nodo; devuelve su `result` o lanza con su `error`. */
    fun rpc(metodo: String, params: JSONArray = JSONArray()): Any? {
        // The id is always 1, because each call sends one request and reads one response.
        val pedido = JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", metodo).put("params", params)
        val respuesta = JSONObject(LutiHttpClient.postJson("/", pedido))
        // An error object in the response becomes an IllegalStateException carrying the node's
        // message.
        respuesta.optJSONObject("error")?.let { throw IllegalStateException(it.optString("message")) }
        return respuesta.opt("result")
    }

    /** Envía por JSON-RPC una transacción ya firmada (bytes del formato de red); devuelve su firma. */
    fun enviarFirmada(tx: ByteArray): String =
        rpc("sendTransaction", JSONArray().put(Base64.getEncoder().encodeToString(tx)).put(JSONObject().put("encoding", "base64"))) as String

    private fun hmac(clave: ByteArray, datos: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA512").apply { init(SecretKeySpec(clave, "HmacSHA512")) }.doFinal(datos)
}
