package com.app.lutiwallet.pantallas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/* Burbuja de un mensaje en la lista del chat */
internal class ChatTabBubblesItemContent(
    private val items: List<Mensaje>,
    private val direccionPropia: String
) {
    
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val item = items[index]
        // A message is treated as our own only when its sender equals our address.
        val esMio = item.emisor == direccionPropia
        // Los mensajes de salas globales no van cifrados
        val textoAMostrar = if (item.receptor.startsWith("GLOBAL_")) {
            item.textoCifrado
        } else {
            // Private messages are decrypted using the sender and receiver addresses.
            descifrar(item.textoCifrado, item.emisor, item.receptor)
        }
        
        ChatBubble(item, esMio, textoAMostrar)
    }
}
