/*
 * Renders one account token as a card: the logo with symbol, balance and USD value, a favourite
 * star, a row of three actions and one line per recent movement. It keeps no state; every tap goes
 * to the caller's callbacks and the button labels come in as parameters, so the caller decides
 * both text and behaviour.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.utils.ImagenToken
import com.app.lutiwallet.utils.format

/** Un token de la cuenta: saldo, favorito, acciones y sus últimos movimientos. */
@Composable
fun TokenWalletItem(
    token: Token,
    esFavorito: Boolean,
    onFavorito: () -> Unit,
    onEnviar: () -> Unit,
    onRecibir: () -> Unit,
    onSwap: () -> Unit,
    recibirTxt: String,
    enviarTxt: String,
    swapTxt: String,
    movimientosRecientes: List<Transaccion>
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ImagenToken(token.symbol, token.mintAddress, token.logoUrl, 36.dp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(token.symbol, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                // Balance and USD value share one gray line, formatted with 4 and 2 as the
                // argument to format.
                Text("${token.balance.format(4)} · u$ ${token.valorUsd.format(2)}", color = Color.Gray, fontSize = 11.sp)
            }
            IconButton(onClick = onFavorito) {
                // Unlike the 20.dp star in the search row, this icon has no size modifier and
                // takes the Icon default.
                Icon(if (esFavorito) Icons.Rounded.Star else Icons.Rounded.StarBorder, null, tint = Color.Yellow)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The pairs fix the order receive, send, swap, and weight(1f) gives each button an
            // equal third of the row.
            listOf(recibirTxt to onRecibir, enviarTxt to onEnviar, swapTxt to onSwap).forEach { (txt, accion) ->
                OutlinedButton(onClick = accion, modifier = Modifier.weight(1f)) { Text(txt, color = Color.White, fontSize = 11.sp) }
            }
        }
        // Every movement passed in is printed, so the caller limits how many count as recent; an
        // empty list adds no lines.
        movimientosRecientes.forEach { tx ->
            Text("${tx.tipo} ${tx.monto} ${tx.tokenSymbol} · ${tx.fecha}", color = Color.Gray, fontSize = 11.sp)
        }
    }
}
