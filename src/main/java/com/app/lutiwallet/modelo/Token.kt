/*
 * Holds one wallet token's balance and USD price. valorUsd multiplies the two, so an unknown price
 * of 0 gives 0. esSOL compares the mint with SOL_MINT.
 */
package com.app.lutiwallet.modelo

/** Un token de la billetera: saldo en unidades del token y precio en USD (0 si no se conoce). */
data class Token(
    val symbol: String,
    val name: String,
    val mintAddress: String,
    val balance: Double = 0.0,
    val precioUsd: Double = 0.0,
    val logoUrl: String? = null,
    val decimals: Int = 9
) {
    val valorUsd: Double get() = balance * precioUsd
    val esSOL: Boolean get() = mintAddress == SOL_MINT

    companion object {
        const val SOL_MINT = "So11111111111111111111111111111111111111112"
    }
}
