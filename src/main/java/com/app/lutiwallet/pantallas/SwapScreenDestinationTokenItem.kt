package com.app.lutiwallet.pantallas

import D0.t_2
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
import e1.k_2

/**
 * One row for a destination-list entry. It holds a plain Token rather than state, so it shows the
 * values given at construction.
 */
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
                fontWeight = k_2.e,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The balance is shown even when zero, unlike the destination header.
            Text(
                text = format(token.balance, 4),
                color = t_2.d,
                fontSize = 12.sp,
            )
        }
    }
}
