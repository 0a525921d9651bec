package com.app.lutiwallet.pantallas

import D0.t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.format
import e1.k_2
import i5.f_2

/**
 * Header row for the destination token. It only receives the destination state and no token list,
 * so unlike the origin header it always shows the arrow.
 */
class SwapScreenDestinationContent(
    private val tokenDestinoActual: androidx.compose.runtime.MutableState<Token>,
) {
    @Composable
    operator fun invoke() {
        // Reading the state here ties this row's recomposition to changes of the destination
        // token.
        val token = tokenDestinoActual.value
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Round badge with the first two characters of the symbol
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            t_2.b(0.1f, t_2.e),
                            c0.e_2.a,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = f_2.t1(2, token.symbol),
                        color = t_2.e,
                        fontSize = 13.sp,
                        fontWeight = k_2.g_3,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = token.symbol,
                        color = t_2.e,
                        fontSize = 16.sp,
                        fontWeight = k_2.e,
                    )
                    // This is the same state read as token above, so within one composition it is
                    // the same object.
                    val tokenDestino = tokenDestinoActual.value
                    // The balance line appears only for a balance strictly above 0.0. Zero,
                    // negative values and NaN are hidden, since NaN > 0.0 is false.
                    if (tokenDestino.balance > 0.0) {
                        Text(
                            text = "Balance: " +
                                format(
                                    tokenDestino.balance,
                                    4,
                                ),
                            color = t_2.d,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // The arrow is unconditional here, whereas the origin header shows it only when more
            // than one token exists.
            Text(
                text = "▾",
                color = t_2.i,
                fontSize = 16.sp,
            )
        }
    }
}
