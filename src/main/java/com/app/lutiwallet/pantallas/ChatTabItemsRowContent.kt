package com.app.lutiwallet.pantallas

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/* Fila de un contacto en la lista de chats */
internal class ChatTabItemsRowContent(
    private val items: List<String>,
    private val mensajesSinLeer: SnapshotStateList<String>,
    private val destinoInput: MutableState<String>,
    private val contactoSeleccionado: MutableState<String>,
    private val mostrarMenuContacto: MutableState<Boolean>,
    private val contactosMap: SnapshotStateMap<String, *>
) : Function4<LazyItemScope?, Int, Composer?, Int, Unit> {
    
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyItemScope: LazyItemScope?, index: Int, composer: Composer?, changed1: Int) {
        // The index comes from the lazy list and must be within items.
        val contacto = items[index]
        val isSelected = destinoInput.value == contacto
        val sinLeer = mensajesSinLeer.contains(contacto)
        
        // Pulsación larga: abre el menú del contacto
        val onLongClickAction = remember(contacto) {
            {
                contactoSeleccionado.value = contacto
                mostrarMenuContacto.value = true
            }
        }
        // Pulsación: abre el chat con el contacto
        val onClickAction = remember(isSelected, contacto) {
            {
                // The unread mark is cleared on every click, even when this chat is already open.
                mensajesSinLeer.remove(contacto)
                // An open chat is not assigned again as the destination.
                if (!isSelected) {
                    destinoInput.value = contacto
                }
            }
        }
        
        Box {
            Surface(
                modifier = Modifier.combinedClickable(
                    onLongClick = onLongClickAction,
                    onClick = onClickAction
                ),
                shape = RoundedCornerShape(16),
                color = if (isSelected) D0.t_2.i else D0.t_2.j,
                border = q4.d_2.a(1, if (sinLeer) D0.t_2.i else D0.t_2.b(0.2f, D0.t_2.e))
            ) {
                Text(
                    text = contactosMap[contacto]?.toString() ?: contacto,
                    modifier = Modifier.padding(12.dp),
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            }
            // Punto indicador de mensajes sin leer
            if (sinLeer && !isSelected) {
                // Drawn after the Surface so it sits on top, nudged 2 dp out from the aligned
                // corner.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(D0.t_2.i, CircleShape)
                        .align(x0.b_2.c)
                        .offset(2.dp, (-2).dp)
                )
            }
        }
    }
}
