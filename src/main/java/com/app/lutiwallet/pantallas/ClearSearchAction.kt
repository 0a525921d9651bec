package com.app.lutiwallet.pantallas

import androidx.compose.runtime.MutableState
import com.app.lutiwallet.modelo.Token

// Elige el token para el swap y limpia la búsqueda
class ClearSearchAction(private val token: Token, private val tokenParaSwap: MutableState<Token?>, private val busqueda: MutableState<String>, private val resultadosBusqueda: MutableState<List<Token>>) : () -> Unit {
    /**
     * Picking a token also empties the query and results, so the search field and list start blank
     * afterwards.
     */
    override fun invoke() {
        tokenParaSwap.value = token
        busqueda.value           = ""
        resultadosBusqueda.value = emptyList()
    }
}
