/*
 * Draws one history row: a tinted circle with an icon for a swap, a send or a receive, then the
 * type with date and time, an optional swap destination line, and the amount. Tapping the row
 * stores the transaction in txSeleccionada, which BilleteraScreen reads to replace the list with a
 * detail view. Whether a row counts as a swap, a send or anything else is decided only by the
 * esSwap and esEnvio flags.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Transaccion

@Composable
fun BilleteraTransaccionItem(items: List<Transaccion>, index: Int, txSeleccionada: MutableState<Transaccion?>) {
    // Throws IndexOutOfBoundsException unless index is within items.
    val tx = items[index]
    // The click stores the transaction object read above, not the index, so the selection keeps
    // that object even if the list changes afterwards.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .clickable { txSeleccionada.value = tx },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    when {
                        // esSwap is tested before esEnvio here and in the icon and tint, so a
                        // transaction flagged as both is drawn as a swap.
                        tx.esSwap -> Color.Yellow.copy(alpha = 0.15f)
                        // The else branch covers receives and any entry that is neither a swap nor
                        // a send.
                        tx.esEnvio -> Color.White.copy(alpha = 0.05f)
                        else -> Color.Yellow.copy(alpha = 0.1f)
                    },
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            val vector = when {
                tx.esSwap -> Icons.Rounded.SwapHoriz     // Swap
                tx.esEnvio -> Icons.Rounded.ArrowUpward   // Enviar
                else -> Icons.Rounded.ArrowDownward        // Recibir
            }

            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = when {
                    tx.esSwap -> Color.Yellow
                    tx.esEnvio -> Color.White
                    else -> Color.Yellow
                }
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // tipo is shown exactly as stored, without mapping or translation.
            Text(tx.tipo, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // Date and time are joined by a bullet, e.g. "fecha • hora".
            Text("${tx.fecha} • ${tx.hora}", color = Color.Gray, fontSize = 11.sp)
            // Skips the destination line when montoDestino is empty, so no bare arrow is shown.
            if (tx.esSwap && tx.montoDestino.isNotEmpty()) {
                Text("→ ${tx.montoDestino} ${tx.tokenSymbolDestino}", color = Color.Yellow, fontSize = 11.sp)
            }
        }

        // A swap shows its amount with its token symbol and no sign. Otherwise the amount gets a
        // sign and a space, so a send of "5" reads "- 5" and anything else reads "+ 5".
        val montoText = if (tx.esSwap) "${tx.monto} ${tx.tokenSymbol}"
        else (if (tx.esEnvio) "-" else "+") + " ${tx.monto}"

        // The amount's color looks only at esEnvio. A swap also flagged esEnvio therefore gets
        // white text while its icon stays yellow, and a plain receive gets yellow text.
        Text(
            montoText,
            color = if (tx.esEnvio) Color.White else Color.Yellow,
            fontSize = 15.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
