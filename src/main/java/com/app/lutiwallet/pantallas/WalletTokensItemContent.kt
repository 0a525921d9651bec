package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion

class WalletTokensItemContent(private val `$items`: List<Any?>, private val
        `$textos`: Map<String, String>, private val `$historialTotal`: List<Transaccion>,
                          private
        val `$favoritosActuales`: MutableState<Set<String>>, private val `$context`: Context,
                          private
        val `$tokenParaEnviar`: MutableState<Token?>, private val
        `$tokenParaSeleccionarEnvio`: MutableState<Token?>, private val `$tokenParaRecibir`:
            MutableState<Token?>, private val `$tokenParaSwap`: MutableState<Token?>):
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(`$this$items`: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the list holds anything other than a Token.
        val token = this@WalletTokensItemContent.`$items`[index] as Token
        // Favourites are matched by mint address, not by symbol.
        val esFav = this@WalletTokensItemContent.`$favoritosActuales`.value.contains(token.mintAddress)
        // This action is not cached, so a new one is built on every recomposition.
        val onFavorito = TokenFavoriteAction(token, this@WalletTokensItemContent.`$context`,
                this@WalletTokensItemContent.`$favoritosActuales`)
        // The cache is keyed only on the token, so new state holders alone do not rebuild it.
        val onEnviar = remember(token) {
            TokenSendAction(token,
                    this@WalletTokensItemContent.`$tokenParaEnviar`, this@WalletTokensItemContent.`$tokenParaSeleccionarEnvio`)
        }
        val onRecibir = remember(token) {
            TokenReceiveAction(token, this@WalletTokensItemContent.`$tokenParaRecibir`)
        }
        val onSwap = remember(token) {
            TokenSwapAction(token, this@WalletTokensItemContent.`$tokenParaSwap`)
        }
        // Missing entries in the text map fall back to the built-in labels.
        val recibirTxt = this@WalletTokensItemContent.`$textos`["recibir"] ?: "Recibir"
        val enviarTxt = this@WalletTokensItemContent.`$textos`["enviar"] ?: "Enviar"
        val swapTxt = this@WalletTokensItemContent.`$textos`["swap"] ?: "Swap"
        // Includes transactions where this token is the source, or the destination of a swap. It
        // keeps the first five in history order.
        val movimientosRecientes = this@WalletTokensItemContent.`$historialTotal`.filter { txn ->
            txn.tokenSymbol == token.symbol || (txn.esSwap && txn.tokenSymbolDestino ==
                    token.symbol)
        }.take(5)
        TokenWalletItem(token, esFav, onFavorito, onEnviar, onRecibir, onSwap,
                recibirTxt, enviarTxt, swapTxt, movimientosRecientes)
    }
}
