/*
 * Draws one compact token row with the symbol in bold and, after an 8 dp gap, the balance in small
 * gray text, formatted by passing 4 to the format helper. It takes a fixed Token rather than a
 * state holder, so the row changes only when a new instance is built with another token.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.format
import androidx.compose.ui.text.font.FontWeight

class SwapScreenDestinationTokenItem(
    private val token: Token,
) {
    @Composable
    operator fun invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = token.symbol,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = token.balance.format(4),
                color = Color.Gray,
                fontSize = 12.sp,
            )
        }
    }
}
