/*
 * Renders the origin side of the swap as a header built from the shared origin state: a
 * yellow-tinted badge with the first two symbol characters, the symbol, its balance and, when
 * there are choices, a chevron. The full token list serves only to decide whether that chevron is
 * drawn; the header never picks from it. Because tokenOrigen.value is read during composition, the
 * header recomposes whenever a selection writes a new origin.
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
 * tokens and tokenOrigen come from the caller, who owns and updates the selected origin.
 */
class SwapScreenOriginContent(
    private val tokens: List<Token>,
    private val tokenOrigen: MutableState<Token>,
) {
    @Composable
    operator fun invoke() {
        val token = tokenOrigen.value
        // 16 dp of padding surrounds the whole header, and SpaceBetween pushes the chevron to the
        // far side when the row is given more width than its content needs.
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
                            Color.Yellow.copy(alpha = 0.15f),
                            CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // As in the destination header, take(2) turns "USDC" into "US" and leaves
                    // shorter symbols whole.
                    Text(
                        text = token.symbol.take(2),
                        color = Color.Yellow,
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
                    // The balance shows even when it is zero, unlike the destination header, which
                    // hides a non-positive balance.
                    Text(
                        text = "Balance: " + token.balance.format(4),
                        color = Color.Gray,
                        fontSize = 12.sp,
                    )
                }
            }
            // The arrow only appears when there is another token to choose
            if (tokens.size > 1) {
                // The count includes the current origin itself: two tokens give a chevron, while
                // one token or an empty list gives none.
                Text(
                    text = "▾",
                    color = Color.Yellow,
                    fontSize = 16.sp,
                )
            }
        }
    }
}
