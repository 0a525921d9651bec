/*
 * Fills the origin-token dropdown with one item per selectable token, using the shared destination
 * state to decide which tokens to leave out. Each item's click passes the chosen token, along with
 * the shared origin, menu-open, quote and output-amount holders, to SwapSelectTokenAction, so
 * every change made on selection goes through that one action.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.format
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * All five state holders belong to the caller; this class keeps no state of its own and only reads
 * them or passes them on.
 */
class SwapScreenDropdownContent(
    private val tokens: List<Token>,
    private val tokenDestinoActual: MutableState<Token>,
    private val tokenOrigen: MutableState<Token>,
    private val expandirOrigen: MutableState<Boolean>,
    private val cotizacion: MutableState<Double?>,
    private val montoSalida: MutableState<Double?>,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        // with(columnScope) emits the items inside the caller's ColumnScope, such as a menu's
        // content lambda, so they stack in that column.
        with(columnScope) {
            // The current destination token cannot also be the origin
            val tokensFiltrados = tokens.filter { it.mintAddress != tokenDestinoActual.value.mintAddress }
            // Tokens are matched on mintAddress rather than object equality, so a separate Token
            // instance with the same mint is also dropped. The current origin stays in the list,
            // and if every token shares the destination's mint, no items appear.
            tokensFiltrados.forEach { token ->
                DropdownMenuItem(
                    text = {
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
                    },
                    onClick = {
                        // Picking a new origin closes the menu and discards the previous quote
                        SwapSelectTokenAction(token, tokenOrigen, expandirOrigen, cotizacion, montoSalida, 0).invoke()
                    },
                )
            }
        }
    }
}
