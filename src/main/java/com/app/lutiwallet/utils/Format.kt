/*
 * Formats numbers with Locale.US and extracts addresses from QR text.
 */
package com.app.lutiwallet.utils

import java.util.Locale

/** El número con [decimales] decimales y punto decimal. */
fun format(valor: Double, decimales: Int): String = String.format(Locale.US, "%.${decimales}f", valor)

/**
 * The separate JVM name is needed because this extension and the top-level format would otherwise
 * both compile to format(double, int).
 */
@JvmName("formatDouble")
fun Double.format(decimales: Int): String = format(this, decimales)

/** La dirección de un QR: acepta la dirección sola o un URI `solana:<dirección>?...`. */
fun parsearDireccionQR(texto: String): String =
    texto.trim().removePrefix("solana:").substringBefore('?').trim()
