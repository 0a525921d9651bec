/*
 * Renders the staking dialog's title row: the protocol logo beside a one-line heading whose
 * wording depends on stakearMode. Only protocolo.symbol, mint and nombre are read, and nothing
 * here reacts to clicks.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.ImagenToken

// ── Encabezado según el modo ──

@Composable
internal fun StakingHeader(
    protocolo: ProtocoloStaking,
    stakearMode: Boolean
) {
    // Logo and title share one row, centred vertically so the 28dp logo lines up with the 15sp
    // title. Only stakearMode picks the staking or unstaking wording; the protocol name comes from
    // protocolo in both.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Logo del protocolo
        ImagenToken(
            symbol = protocolo.symbol,
            mintAddress = protocolo.mint,
            logoURI = "",
            size = 28.dp
        )

        // 10.dp gap between the 28.dp logo and the title, so the text does not touch the image.
        Spacer(Modifier.width(10.dp))

        // Solo texto simple sin subtítulos
        Text(
            text = if (stakearMode) "Stakear con ${protocolo.nombre}"
                   else "Desestakear de ${protocolo.nombre}",
            color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium
        )
    }
}
