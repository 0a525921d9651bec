/*
 * Draws one contact row of a lazy list as a clickable rounded surface with an optional unread dot.
 * Selection, unread status and display name are all read from shared Compose state passed in.
 * Changing those holders elsewhere therefore recomposes the row, and clicks and long clicks write
 * back into the same holders.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
) {
    
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside items throws, so callers must stay within the list size.
        val contacto = items[index]
        // Selection is not stored per row: a row is selected exactly when destinoInput holds this
        // contact string.
        val isSelected = destinoInput.value == contacto
        // Reading the snapshot list during composition makes the row recompose whenever the unread
        // list changes.
        val sinLeer = mensajesSinLeer.contains(contacto)
        
        // Pulsación larga: abre el menú del contacto
        val onLongClickAction = remember(contacto) {
            {
                contactoSeleccionado.value = contacto
                mostrarMenuContacto.value = true
            }
        }
        // Pulsación: abre el chat con el contacto
        val onClickAction: () -> Unit = remember(isSelected, contacto) {
            {
                // The lambda is keyed on isSelected because it captures that value; a stale
                // capture would toggle from the wrong state. PairAction is always invoked before
                // ToggleAction.
                PairAction(0, mensajesSinLeer, contacto)()
                ToggleAction(isSelected, contacto, destinoInput)()
            }
        }
        
        Box {
            // A selected row gets a yellow fill, and an unread row gets a yellow border. Otherwise
            // the border is white at 20% alpha.
            Surface(
                modifier = Modifier.combinedClickable(
                    onLongClick = onLongClickAction,
                    onClick = onClickAction
                ),
                shape = RoundedCornerShape(16),
                color = if (isSelected) Color.Yellow else Color.Transparent,
                border = BorderStroke(1.dp, if (sinLeer) Color.Yellow else Color.White.copy(alpha = 0.2f))
            ) {
                // The name is the map value's toString when one exists, or else the raw key. For
                // example, key "abc" with no entry shows "abc".
                Text(
                    text = contactosMap[contacto]?.toString() ?: contacto,
                    modifier = Modifier.padding(12.dp),
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                )
            }
            // Punto indicador de mensajes sin leer
            if (sinLeer && !isSelected) {
                // The dot is hidden on the selected row even if it is unread. It sits at the
                // top-end corner, shifted 2dp right and 2dp up.
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(Color.Yellow, CircleShape)
                        .align(Alignment.TopEnd)
                        .offset(2.dp, (-2).dp)
                )
            }
        }
    }
}
