package com.app.lutiwallet.pantallas

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import kotlin.jvm.internal.Lambda

class ItemsContentLambda8(private val `$items`: List<Any?>, private val
        `$textos`: Map<String, String>, private val `$historialTotal`: List<Transaccion>,
                          private
        val `$favoritosActuales`: MutableState<Set<String>>, private val `$context`: Context,
                          private
        val `$tokenParaEnviar`: MutableState<Token?>, private val
        `$tokenParaSeleccionarEnvio`: MutableState<Token?>, private val `$tokenParaRecibir`:
            MutableState<Token?>, private val `$tokenParaSwap`: MutableState<Token?>):
    Lambda<Unit>(4), Function4<LazyItemScope, Int,
            Composer, Int, Unit> {
    override fun invoke(
      `$this$items`: LazyItemScope,
      index: Int,
      `$composer`: Composer,
      `$changed`: Int
    ) {
        var dirty = `$changed`
        // Only asks the composer about the scope when the caller left those change bits unset.
        if ((`$changed` and 0xe) == 0) {
            dirty = `$changed` or (if (`$composer`.changed(`$this$items`)) 4 else 2)
        }
        // The same applies to the index: it is checked only when its bits are unset.
        if ((`$changed` and 0x70) == 0) {
            dirty = dirty or (if (`$composer`.changed(index)) 32 else 16)
        }
        // Nothing changed since the last composition: skip this item
        if ((dirty and 0x2db) == 146 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        // The cast throws ClassCastException if the list holds anything other than a Token.
        val token = this@ItemsContentLambda8.`$items`[index] as Token
        `$composer`.startReplaceGroup(-367755587)
        // Favourites are matched by mint address, not by symbol.
        val esFav = this@ItemsContentLambda8.`$favoritosActuales`.value.contains(token.mintAddress)
        // This action is not cached, so a new one is built on every recomposition.
        val onFavorito = TokensScreenFavoritoAction(token, this@ItemsContentLambda8.`$context`,
                this@ItemsContentLambda8.`$favoritosActuales`)
        `$composer`.startReplaceGroup(1650712609)
        // The cache is keyed only on the token, so new state holders alone do not rebuild it.
        val onEnviar = `$composer`.cache(`$composer`.changed(token)) {
            TokensScreenEnviarAction(token,
                    this@ItemsContentLambda8.`$tokenParaEnviar`, this@ItemsContentLambda8.`$tokenParaSeleccionarEnvio`)
        }
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(1650719406)
        val onRecibir = `$composer`.cache(`$composer`.changed(token)) {
            TokensScreenRecibirAction(token, this@ItemsContentLambda8.`$tokenParaRecibir`)
        }
        `$composer`.endReplaceGroup()
        `$composer`.startReplaceGroup(1650721547)
        val onSwap = `$composer`.cache(`$composer`.changed(token)) {
            TokensScreenSwapAction(token, this@ItemsContentLambda8.`$tokenParaSwap`)
        }
        `$composer`.endReplaceGroup()
        // Missing entries in the text map fall back to the built-in labels.
        val recibirTxt = this@ItemsContentLambda8.`$textos`["recibir"] ?: "Recibir"
        val enviarTxt = this@ItemsContentLambda8.`$textos`["enviar"] ?: "Enviar"
        val swapTxt = this@ItemsContentLambda8.`$textos`["swap"] ?: "Swap"
        // Includes transactions where this token is the source, or the destination of a swap. It
        // keeps the first five in history order.
        val movimientosRecientes = this@ItemsContentLambda8.`$historialTotal`.filter { txn ->
            txn.tokenSymbol == token.symbol || (txn.esSwap && txn.tokenSymbolDestino ==
                    token.symbol)
        }.take(5)
        TokenWalletItem(token, esFav, onFavorito, onEnviar, onRecibir, onSwap,
                recibirTxt, enviarTxt, swapTxt, movimientosRecientes, `$composer`, 1073741824, 0)
        `$composer`.endReplaceGroup()
    }
}
