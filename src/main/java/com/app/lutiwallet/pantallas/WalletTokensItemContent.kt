/*
 * Renders one token row of a lazy list. The class itself implements the composable (LazyItemScope,
 * Int) function type, so an instance can be passed as item content. For the token at the index, it
 * reads favorite status from shared state, builds action objects tied to the shared MutableState
 * holders, resolves labels and filters recent history. It then hands all of these to
 * TokenWalletItem.
 */
package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion

class WalletTokensItemContent(private val items: List<Token>, private val
        textos: Map<String, String>, private val historialTotal: List<Transaccion>,
                          private
        val favoritosActuales: MutableState<Set<String>>, private val context: Context,
                          private
        val tokenParaEnviar: MutableState<Token?>, private val
        tokenParaSeleccionarEnvio: MutableState<Token?>, private val tokenParaRecibir:
            MutableState<Token?>, private val tokenParaSwap: MutableState<Token?>):
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val token = items[index]
        // Favorites are keyed by mintAddress. Reading .value during composition makes the row
        // recompose whenever the favorites set is replaced.
        val esFav = favoritosActuales.value.contains(token.mintAddress)
        val onFavorito = TokenFavoriteAction(token, context,
                favoritosActuales)
        // remember keyed on token reuses the same action object across recompositions and rebuilds
        // it only when the token at this index changes.
        val onEnviar = remember(token) {
            TokenSendAction(token,
                    tokenParaEnviar, tokenParaSeleccionarEnvio)
        }
        val onRecibir = remember(token) {
            TokenReceiveAction(token, tokenParaRecibir)
        }
        val onSwap = remember(token) {
            TokenSwapAction(token, tokenParaSwap)
        }
        // Missing keys in textos fall back to the Spanish default labels.
        val recibirTxt = textos["recibir"] ?: "Recibir"
        val enviarTxt = textos["enviar"] ?: "Enviar"
        val swapTxt = textos["swap"] ?: "Swap"
        // Matching uses symbol, not mint. A swap also counts when this token is its destination.
        // take(5) keeps the first five matches in historialTotal order, so 8 matches show 5 and 3
        // matches show all 3.
        val movimientosRecientes = historialTotal.filter { txn ->
            txn.tokenSymbol == token.symbol || (txn.esSwap && txn.tokenSymbolDestino ==
                    token.symbol)
        }.take(5)
        TokenWalletItem(token, esFav, onFavorito, onEnviar, onRecibir, onSwap,
                recibirTxt, enviarTxt, swapTxt, movimientosRecientes)
    }
}
