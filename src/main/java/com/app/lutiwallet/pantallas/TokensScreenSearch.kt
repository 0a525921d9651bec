/*
 * Runs a name search for tokens through JupiterManager and publishes the results and a busy flag
 * into shared Compose state.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.JupiterManager

// ============================================================
// BUSCAR TOKENS POR NOMBRE
// ============================================================
class TokensScreenSearch(private val query: String, private val buscando: MutableState<Boolean>, private val resultadosBusqueda: MutableState<List<Token>>) {
    suspend fun buscar() {
        // Set before the suspending lookup so the UI can show progress while it runs; it is reset
        // only after the results are assigned.
        buscando.value           = true
        resultadosBusqueda.value = JupiterManager.buscarTokensPorNombre(query)
        buscando.value           = false
    }
}
