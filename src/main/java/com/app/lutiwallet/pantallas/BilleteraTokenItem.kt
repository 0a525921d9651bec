/*
 * Draws one row of the wallet's token list: the token logo, then a column with the symbol and
 * name, then a right-hand column with the balance and, when a USD price is known, the USD value.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.ImagenToken
import com.app.lutiwallet.utils.format

@Composable
fun BilleteraTokenItem(token: Token) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImagenToken(
            symbol = token.symbol,
            mintAddress = token.mintAddress,
            logoURI = token.logoUrl,
            size = 36.dp
        )
        Spacer(Modifier.width(12.dp))
        // The weight of 1f makes this column take all leftover width, which pushes the balance
        // column to the row's right edge even though the row is arranged from the start.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(token.symbol, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(token.name, color = Color.LightGray, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // The balance is printed with four decimals and followed by the symbol, so the amount
            // carries its unit.
            Text(
                "${token.balance.format(4)} ${token.symbol}",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            // A zero or negative price hides the USD line, so an unpriced token shows only its
            // balance instead of a misleading value of zero.
            if (token.precioUsd > 0)
                Text(
                    "u$ ${token.valorUsd.format(2)}",
                    color = Color.Yellow,
                    fontSize = 11.sp
                )
        }
    }
}
