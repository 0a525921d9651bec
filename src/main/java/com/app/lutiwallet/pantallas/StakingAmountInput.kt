/*
 * Builds the amount section of the staking dialog and checks what the user types. The composable
 * reads monto, error and estimacionSalida, which the dialog owns. It writes monto from the field
 * and from the MAX button, which truncates with RoundingMode.DOWN, so 1.23459 becomes "1.2345".
 * onAmountChanged keeps an edit only when it looks like an unsigned decimal, and
 * StakingDialogAmountActions forwards to it. The quote in estimacionSalida is produced by the
 * dialog and only displayed here. When staking, USD figures are added, computed from precioSolUsd
 * and apy.
 */
package com.app.lutiwallet.pantallas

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
import androidx.compose.material.icons.automirrored.rounded.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.format
import java.util.regex.Pattern
import java.math.BigDecimal
import java.math.RoundingMode

// ── Input de monto con validación ──

@Composable
internal fun StakingAmountInput(
    stakearMode: Boolean,
    balanceDisponible: Double,
    symbolOrigen: String,
    protocolo: ProtocoloStaking,
    precioSolUsd: Double,
    apy: Double,
    monto: MutableState<String>,
    error: MutableState<String?>,
    estimacionSalida: MutableState<String?>
) {
    // 12.dp rounding for the text field outline; the badge and estimate surfaces use their own
    // 10.dp and 8.dp shapes.
    val shape = RoundedCornerShape(12.dp)

    // spacedBy puts 12.dp only between children that are actually emitted, so hidden sections
    // leave no empty gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Badge de APY (solo en modo stakear)
        if (stakearMode) {
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = Color(0xFF00C853).copy(alpha = 0.1f)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is decorative and the text beside it carries the message, so
                    // contentDescription is null.
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.TrendingUp,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color(0xFF00C853)
                    )
                    Spacer(Modifier.width(6.dp))
                    // apy is printed with one decimal in the default locale, so 6.84 shows as 6.8,
                    // and some locales print a comma instead of the dot.
                    Text(
                        text = "APY estimado: ${String.format("%.1f", apy)}%  •  Retiro instantáneo",
                        color = Color(0xFF00C853), fontSize = 11.sp, fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // Balance disponible
        Text(
            text = "Disponible: ${String.format("%.4f", balanceDisponible)} $symbolOrigen",
            color = Color.LightGray, fontSize = 12.sp
        )

        // Input de monto
        OutlinedTextField(
            value = monto.value,
            onValueChange = { StringCallbackInvoker(monto, error, 2).invoke(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Cantidad de $symbolOrigen") },
            trailingIcon = {
                TextButton(onClick = remember(balanceDisponible) {
                    { monto.value = BigDecimal.valueOf(balanceDisponible).setScale(4, RoundingMode.DOWN).toPlainString() }
                }) {
                    // MAX: el saldo truncado a 4 decimales, para no pasarse del disponible
                    Text("MAX", color = protocolo.colorAccent, fontSize = 11.sp)
                }
            },
            singleLine = true,
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedIndicatorColor = protocolo.colorAccent
            )
        )

        // Estimación de salida y su valor en USD
        val estimacion = estimacionSalida.value
        // estimacionSalida is null while there is no quote or after a failed one, and then the
        // whole box, including the USD lines, is skipped.
        if (estimacion != null) {
            // Tinted with the protocol accent at 10% alpha, the same accent used for the field's
            // focused indicator.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = protocolo.colorAccent.copy(alpha = 0.1f)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
                ) {
                    // The text arrives already formatted by the dialog's quote effect, with the
                    // amount and the output symbol.
                    Text(estimacion, color = protocolo.colorAccent, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    // Valor en USD del monto ingresado
                    val montoNum = monto.value.toDoubleOrNull() ?: 0.0
                    // Text that passes the input check but is not a number, such as "" or ".",
                    // parses to 0.0 and hides the USD lines.
                    if (stakearMode && montoNum > 0 && precioSolUsd > 0) {
                        // The amount is priced as SOL; 1.5 at 140 USD shows "≈ u$ 210.00".
                        val montoUsd = montoNum * precioSolUsd
                        Text(
                            "≈ u$ ${String.format("%.2f", montoUsd)} — mismo valor en USD",
                            color = protocolo.colorAccent.copy(alpha = 0.7f), fontSize = 10.sp
                        )
                        // Shown only with a positive amount and price, directly under the USD
                        // estimate.
                        Text(
                            "El ${protocolo.symbol} vale más que 1 SOL porque acumula el APY",
                            color = Color.LightGray, fontSize = 9.sp
                        )
                    }
                }
            }
        }

        // Rendimiento anual estimado (solo en modo stakear)
        if (stakearMode && precioSolUsd > 0) {
            // Parsed again, independently of the estimate box, so the yearly figure appears even
            // while no quote is available.
            val montoNum = monto.value.toDoubleOrNull() ?: 0.0
            if (montoNum > 0 && apy > 0) {
                // apy is a percentage: 2 SOL at 150 USD with apy 7.0 gives 2 × 150 × 7 / 100 =
                // 21.00 USD a year.
                val rendimientoAnualUsd = montoNum * precioSolUsd * apy / 100.0
                // Two decimals in the default locale; nothing is shown when apy is zero or
                // negative.
                Text(
                    "Rendimiento anual ≈ u$ ${String.format("%.2f", rendimientoAnualUsd)}",
                    color = Color(0xFF00C853), fontSize = 11.sp
                )
            }
        }

        // Error si hay
        val errorMsg = error.value
        // A null error hides the line; the dialog's confirm step sets messages such as "Saldo
        // insuficiente".
        if (errorMsg != null) {
            Text(errorMsg, color = Color.Red, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        }
    }
}


// ── Validación de entrada ──

internal fun onAmountChanged(
    monto: MutableState<String>, error: MutableState<String?>, texto: String
) {
    // Permitir solo números y un punto decimal
    val regex = Pattern.compile("^\\d*\\.?\\d*\$")
    // The pattern allows digits with at most one dot, so "", ".", "5." and ".5" pass while "1.2.3"
    // and "-1" fail. A rejected edit leaves monto and error untouched, so the field keeps its last
    // accepted text.
    if (regex.matcher(texto).matches()) {
        // Storing the text recomposes the field and restarts the dialog's quote effect, which is
        // keyed on monto.value.
        monto.value = texto
        // Every accepted edit clears the previous error message, even when the new text is empty.
        error.value = null
    }
}
