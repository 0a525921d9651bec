/*
 * Renders the destination side of the swap as a header: a round two-letter badge, the token
 * symbol, an optional balance line and a yellow chevron, all drawn from one shared state holder.
 * Because invoke reads that holder's value during composition, Compose recomposes the header
 * whenever another part of the screen writes a new token into it.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.format

/**
 * Holds only the caller's state holder, so the chosen destination token is owned and changed
 * outside this class.
 */
class SwapScreenDestinationContent(
    private val tokenDestinoActual: MutableState<Token>,
) {
    @Composable
    operator fun invoke() {
        // The value is read once per composition, so the badge, the symbol and the balance all
        // show the same token.
        val token = tokenDestinoActual.value
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Round badge with the first two characters of the symbol
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            Color.White.copy(alpha = 0.1f),
                            CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // take(2) keeps at most two characters: "SOL" shows "SO", a one-character
                    // symbol shows in full, and an empty symbol leaves the badge blank.
                    Text(
                        text = token.symbol.take(2),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = token.symbol,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // A zero or negative balance hides the line, and so does NaN, because the
                    // comparison is then false; the origin header instead always shows its
                    // balance.
                    if (token.balance > 0.0) {
                        Text(
                            text = "Balance: " +
                                token.balance.format(4),
                            color = Color.Gray,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // The chevron is drawn for every destination token, with no check on how many choices
            // exist.
            Text(
                text = "▾",
                color = Color.Yellow,
                fontSize = 16.sp,
            )
        }
    }
}
