/*
 * Draws the balance card at the top of the wallet list: a label with an eye toggle, the fiat
 * total, and a row of chips for the USD total, the portfolio change and the SOL balance. One
 * visibility flag drives every amount. When it is false, each figure is replaced by asterisks
 * followed by its unit, and the change chip is left out. Tapping the eye flips that flag and saves
 * it under "saldo_visible" in the given preferences. invoke is given the LazyItemScope of the list
 * item it is drawn in.
 */
package com.app.lutiwallet.pantallas

import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.TrendingDown
import androidx.compose.material.icons.rounded.TrendingUp
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.format

/**
 * Wallet balance card. totalFiat is a plain Double fixed for this instance, while the State fields
 * are read during composition, so changes to them recompose the card.
 */
class BilleteraSaldoCard(
    private val totalFiat: Double,
    private val textos: Map<String, String>,
    private val saldoVisible: MutableState<Boolean>,
    private val prefsSeguras: SharedPreferences,
    private val fiatSeleccionada: MutableState<String>,
    private val totalUsd: State<Double>,
    private val cambioPortfolio: State<Double>,
    private val saldo: State<Double>
) {
    /**
     * Must run inside a lazy list item, since it takes that item's scope as its argument.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // An end y of infinity stretches the gradient down to the full height of the box, top to
        // bottom. The background and border share the 28 dp corner so the outline follows the
        // fill. The 28 dp padding comes after both, so it moves only the content.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(Color(0xFF1E1E1E), Color(0xFF121212)),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    ),
                    shape = RoundedCornerShape(28.dp)
                )
                .border(
                    width = 0.5.dp,
                    brush = SolidColor(Color.White.copy(alpha = 0.1f)),
                    shape = RoundedCornerShape(28.dp)
                )
                .padding(28.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label and icon share one row, vertically centred so the 16 dp icon lines up
                // with the 10 sp text.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Falls back to a fixed label when textos has no "balance" key.
                    Text(
                        text = textos["balance"] ?: "BALANCE TOTAL",
                        color = Color.Gray,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The icon shows the current flag: an open eye while amounts show, crossed out
                    // while they are hidden. Its click passes this same holder to
                    // toggleSaldoVisibility.
                    Icon(
                        imageVector = if (saldoVisible.value) Icons.Rounded.Visibility else Icons.Rounded.VisibilityOff,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                            .clickable { toggleSaldoVisibility(prefsSeguras, saldoVisible) },
                        tint = Color.Gray
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // When hidden, the amount is masked but the selected currency code stays visible.
                Text(
                    text = if (saldoVisible.value) "\$ " + totalFiat.format(2) + " " + fiatSeleccionada.value else "**** " + fiatSeleccionada.value,
                    color = Color.White,
                    fontSize = 33.sp,
                    fontWeight = FontWeight.Black,
                    softWrap = false,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Chips run left to right: USD, the change chip when it is shown, then SOL.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        shape = RoundedCornerShape(20.dp),
                        color = Color.Yellow.copy(alpha = 0.1f)
                    ) {
                        // totalUsd is a State, so this chip updates without a new card. The fiat
                        // total above is fixed by the constructor.
                        Text(
                            text = if (saldoVisible.value) "\$ " + totalUsd.value.format(2) + " USD" else "**** USD",
                            modifier = Modifier.padding(
                                horizontal = 12.dp,
                                vertical = 4.dp
                            ),
                            color = Color.Yellow,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // This gap always separates the USD chip from whatever comes next.
                    Spacer(modifier = Modifier.width(8.dp))
                    // Portfolio change chip, shown only while the balance is visible and non-zero
                    if (saldoVisible.value && cambioPortfolio.value != 0.0) {
                        // Zero never gets here because of the check above, so the green branch
                        // applies only to strictly positive changes.
                        val colorCambio = Color(if (cambioPortfolio.value >= 0.0) 0xFF00C853 else 0xFFFF5252)
                        // Negative values need no prefix because the number formatting already
                        // adds the minus sign.
                        val signo = if (cambioPortfolio.value >= 0.0) "+" else ""
                        // The chip background uses the same red or green at 15% alpha, so the
                        // text, icon and fill share one hue.
                        Surface(
                            shape = RoundedCornerShape(20.dp),
                            color = colorCambio.copy(alpha = 0.15f)
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The arrow follows the sign in the same way as the color.
                                Icon(
                                    imageVector = if (cambioPortfolio.value >= 0.0) Icons.Rounded.TrendingUp else Icons.Rounded.TrendingDown,
                                    contentDescription = null,
                                    modifier = Modifier.size(13.dp),
                                    tint = colorCambio
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                // A value of 3.456 formats as "3.46", so the chip reads "+3.46%".
                                // A value of -1.2 reads "-1.20%". String.format uses the default
                                // locale, so the decimal separator may be a comma.
                                Text(
                                    text = signo + String.format("%.2f", cambioPortfolio.value) + "%",
                                    color = colorCambio,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // This spacer sits inside the condition so no extra gap is left when the
                        // chip is hidden.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The SOL chip is always shown, and only its text is masked.
                    Surface(
                        shape = RoundedCornerShape(20.dp),
                        color = Color.White.copy(alpha = 0.05f)
                    ) {
                        // The SOL amount uses four decimals, finer than the two used for the fiat
                        // and USD amounts.
                        Text(
                            text = if (saldoVisible.value) saldo.value.format(4) + " SOL" else "**** SOL",
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                            color = Color.Gray,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

    // Flips balance visibility and persists the choice
    private fun toggleSaldoVisibility(prefs: SharedPreferences, visible: MutableState<Boolean>) {
        // The state is flipped before saving, so the stored boolean is the new visibility. apply()
        // writes it asynchronously.
        visible.value = !visible.value
        prefs.edit().putBoolean("saldo_visible", visible.value).apply()
    }
}
