/*
 * Renders one row of a token list: the logo, symbol and name, a price when one is known, and a
 * star for the favourite state. Tapping the row starts a swap through onClickSwap, and the star
 * toggles the favourite through onToggleFav. The row holds no state of its own, so the caller
 * supplies esFavorito and flips it.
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
import com.app.lutiwallet.utils.ImagenToken
import com.app.lutiwallet.utils.format

/** Un token de la búsqueda, de favoritos o de populares: favorito y swap. */
@Composable
fun TokenBusquedaItem(token: Token, esFavorito: Boolean, onToggleFav: () -> Unit, onClickSwap: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClickSwap).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImagenToken(token.symbol, token.mintAddress, token.logoUrl, 32.dp)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the leftover width, which pushes the price and the star
        // to the end of the row.
        Column(Modifier.weight(1f)) {
            Text(token.symbol, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(token.name, color = Color.Gray, fontSize = 11.sp)
        }
        // A zero or negative price is treated as unknown and left out, so no "u$ 0" text appears.
        if (token.precioUsd > 0) Text("u$ ${token.precioUsd.format(4)}", color = Color.Yellow, fontSize = 11.sp)
        // The IconButton consumes its own taps, so toggling a favourite does not also start a swap
        // through the row's click.
        IconButton(onClick = onToggleFav) {
            Icon(if (esFavorito) Icons.Rounded.Star else Icons.Rounded.StarBorder, null, tint = Color.Yellow, modifier = Modifier.size(20.dp))
        }
    }
}
