/*
 * Encrypts and decrypts strings under one AES key that is loaded or created on first use. encrypt
 * draws a fresh 12-byte IV, encrypts with a 128-bit tag and Base64-encodes the IV followed by the
 * ciphertext. decrypt splits that layout again and lets GCM check the tag. Both methods share only
 * the lazily made key.
 */
package com.app.lutiwallet

import java.io.File
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Cifra las frases guardadas con AES-256-GCM. La clave se crea una vez y se guarda aparte
 * (en el archivo `clave.aes` de la carpeta que fija la propiedad `lutiwallet.datos`, por defecto
 * `~/.lutiwallet`), nunca junto a lo cifrado. El texto cifrado es Base64 de IV + datos.
 */
object LutiCryptoManager {
    private const val TRANSFORMACION = "AES/GCM/NoPadding"

    /**
     * Initialized on the first encrypt or decrypt. If the file is absent, a new 256-bit key is
     * generated and written; later calls reuse the key held in memory.
     */
    private val clave: SecretKey by lazy {
        val dir = File(System.getProperty("lutiwallet.datos", System.getProperty("user.home") + "/.lutiwallet"))
        val archivo = File(dir, "clave.aes")
        if (archivo.exists()) SecretKeySpec(archivo.readBytes(), "AES")
        else KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
            dir.mkdirs()
            archivo.writeBytes(it.encoded)
        }
    }

    fun encrypt(texto: String): String {
        // A fresh random IV on every call means that the same text gives a different result each
        // time.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMACION)
        cipher.init(Cipher.ENCRYPT_MODE, clave, GCMParameterSpec(128, iv))
        // For example, a 5-byte text gives 12 IV bytes, 5 bytes of ciphertext and a 16-byte tag:
        // 33 bytes, which is 44 Base64 characters.
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(texto.toByteArray()))
    }

    /** Lanza si el texto no fue cifrado con esta clave. */
    fun decrypt(cifrado: String): String {
        val datos = Base64.getDecoder().decode(cifrado)
        val cipher = Cipher.getInstance(TRANSFORMACION)
        // The first 12 bytes are read back as the IV, matching the layout written by encrypt.
        cipher.init(Cipher.DECRYPT_MODE, clave, GCMParameterSpec(128, datos, 0, 12))
        return String(cipher.doFinal(datos, 12, datos.size - 12))
    }
}
