/*
 * Fetches a protocol's APY and records it in the map under its mint.
 */
package com.app.lutiwallet.pantallas

internal suspend fun fetchApyInto(
    apys: MutableMap<String, Double>,
    protocolo: ProtocoloStaking
) {
    val apy = fetchApy(protocolo)
    apys[protocolo.mint] = apy
}
