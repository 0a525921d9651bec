/*
 * Draws the send form for one token: its logo, symbol and balance, a destination address field, an
 * amount field and an optional error line. The form keeps no state of its own: the destination,
 * amount, scanned address and error message are MutableState objects that the caller supplies and
 * can read back. Typing, clearing and the MAX shortcut are handed to StringCallbackInvoker,
 * ScreenPairInvoker and PairAction together with the relevant state objects, rather than written
 * inline. While the destination still equals the scanned address, an accent border and a badge
 * mark it.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.AppColors
import com.app.lutiwallet.utils.ImagenToken
import com.app.lutiwallet.utils.format

// ─────────────────────────────────────────────────────────────────
// ── Formulario de envío ──
// ─────────────────────────────────────────────────────────────────
class TokensScreenSendForm(private val dest: MutableState<String>, private val token: Token, private val destinoEscaneado: MutableState<String?>, private val errorMsj: MutableState<String?>, private val mont: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // Delegated reads and writes go straight to the shared MutableState objects, so reading
        // them here makes this composable recompose whenever any of them changes.
        var dest by this.dest
        val token = this.token
        var destinoEscaneado by this.destinoEscaneado
        var errorMsj by this.errorMsj
        var mont by this.mont
        // Children stack with 12 dp gaps in this order: the token summary, the destination field,
        // the optional scanned badge, the amount field with its MAX text, and the error line,
        // which appears only when errorMsj is non-null.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Token seleccionado
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The logo lookup receives the selected token's symbol, mint address and logo URL.
                ImagenToken(
                    symbol      = token.symbol,
                    mintAddress = token.mintAddress,
                    logoURI     = token.logoUrl,
                    size        = 32.dp
                )
                Spacer(Modifier.width(8.dp))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(token.symbol, color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
                    // Shows the balance held by the Token passed when the form was built, not a
                    // freshly fetched value.
                    Text("Balance: ${token.balance.format(6)}", color = AppColors.textSecondary, fontSize = 11.sp)
                }
            }

            // Dirección destino
            OutlinedTextField(
                value         = dest,
                onValueChange = { StringCallbackInvoker(this@TokensScreenSendForm.dest, this@TokensScreenSendForm.errorMsj, 3).invoke(it) },
                label         = { Text("Dirección Solana destino", fontSize = 10.sp) },
                modifier      = Modifier.fillMaxWidth(),
                trailingIcon  = {
                    IconButton(onClick = { ScreenPairInvoker(this@TokensScreenSendForm.dest, this@TokensScreenSendForm.errorMsj, 2).invoke() }) {
                        // Both destination callbacks delegate. Typing goes to
                        // StringCallbackInvoker and this close button goes to ScreenPairInvoker,
                        // each given the destination and error states, so the field never assigns
                        // dest itself.
                        Icon(Icons.Default.Close, null)
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor        = AppColors.textPrimary,
                    unfocusedTextColor      = AppColors.textPrimary,
                    focusedBorderColor      = if (dest == destinoEscaneado && dest.isNotEmpty())
                        AppColors.accent else AppColors.border
                ),
                shape = RoundedCornerShape(12.dp)
            )

            // Badge "Dirección escaneada"
            if (dest == destinoEscaneado && dest.isNotEmpty()) {
                // Shown only while the typed address equals the scanned one and is not empty. A
                // null scanned address never equals the non-null dest, and the emptiness check
                // keeps the badge hidden when both are blank. Changing even one character hides
                // the badge and returns the border to its normal colour.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.QrCode, null, modifier = Modifier.size(14.dp), tint = AppColors.accent)
                    Spacer(Modifier.width(4.dp))
                    Text("Dirección escaneada", color = AppColors.accent, fontSize = 11.sp)
                }
            }

            // Monto
            OutlinedTextField(
                value         = mont,
                onValueChange = { StringCallbackInvoker(this@TokensScreenSendForm.mont, this@TokensScreenSendForm.errorMsj, 4).invoke(it) },
                label         = { Text("Cantidad (${token.symbol})", fontSize = 10.sp) },
                modifier      = Modifier.fillMaxWidth(),
                trailingIcon  = {
                    Text(
                        "MAX",
                        color      = AppColors.accent,
                        fontSize   = 11.sp,
                        fontWeight = FontWeight.Bold,
                        modifier   = Modifier.clickable { PairAction(2, token, this@TokensScreenSendForm.mont).invoke() }
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor        = AppColors.textPrimary,
                    unfocusedTextColor      = AppColors.textPrimary,
                    focusedBorderColor      = AppColors.border
                ),
                shape = RoundedCornerShape(12.dp)
            )

            // Error
            errorMsj?.let { Text(it, color = AppColors.error, fontSize = 11.sp, fontWeight = FontWeight.Bold) }
        }
    }
}
