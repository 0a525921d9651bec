/*
 * Describes liquid staking protocols and draws one card for each. PROTOCOLOS_STAKING is a fixed
 * list of three entries. fetchApy asks the app's HTTP client for a protocol's current APY by mint.
 * ProtocoloCard shows the name, symbol, APY and staked balance, and exposes stake and unstake
 * callbacks supplied by the caller. The card holds no state of its own: the APY, the held token
 * (null when there is none) and the SOL balance all come from the caller and decide which buttons
 * are enabled.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.ImagenToken
import com.app.lutiwallet.utils.LutiHttpClient
import com.app.lutiwallet.utils.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Un protocolo de staking líquido: se stakea cambiando SOL por su token, que acumula el APY. */
data class ProtocoloStaking(
    val nombre: String,
    val symbol: String,
    val mint: String,
    val colorAccent: Color,
    val apyFallback: Double
)

/**
 * Each entry pairs a display name and symbol with the token's mint, an accent color for the card
 * border, APY text and stake button, and apyFallback as an APY in percent.
 */
val PROTOCOLOS_STAKING = listOf(
    ProtocoloStaking("Marinade", "mSOL", "mSoLzYCxHdYgdzU16g5QSh3i5K3z3KZK7ytfqcJm7So", Color(0xFF3FD8B6), 6.8),
    ProtocoloStaking("Jito", "JitoSOL", "J1toso1uCk3RLmjorhTtrVwY9HJ7X8V9yYac6Y7kGCPn", Color(0xFF7FE08A), 7.5),
    ProtocoloStaking("BlazeStake", "bSOL", "bSo13r4TkiE4KumL71LsHTPpL2euBYLFx6h9HP3piy1", Color(0xFFFF8A3D), 7.0)
)

/** El APY (en %) que el servicio de staking da para el token del protocolo; lanza si no responde. */
suspend fun fetchApy(protocolo: ProtocoloStaking): Double = withContext(Dispatchers.IO) {
    /**
     * The request and parsing run on Dispatchers.IO, so it may be called from the main thread.
     * JSONObject throws if the body is not a JSON object, and getDouble throws if "apy" is missing
     * or not numeric. A body {"apy": 7.2} returns 7.2.
     */
    JSONObject(LutiHttpClient.get("/staking/apy?mint=" + protocolo.mint)).getDouble("apy")
}

/** Tarjeta de un protocolo: APY, lo stakeado y los botones para stakear o desestakear. */
@Composable
fun ProtocoloCard(
    protocolo: ProtocoloStaking,
    apy: Double,
    token: Token?,
    saldoSol: Double,
    onStake: () -> Unit,
    onUnstake: () -> Unit
) {
    // A null token counts as 0.0 staked, which also keeps Desestakear disabled.
    val stakeado = token?.balance ?: 0.0
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color.White.copy(alpha = 0.05f),
        border = BorderStroke(1.dp, protocolo.colorAccent.copy(alpha = 0.3f)),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ImagenToken(protocolo.symbol, protocolo.mint, token?.logoUrl, 36.dp)
                Spacer(Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(protocolo.nombre, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    Text(protocolo.symbol, color = Color.Gray, fontSize = 11.sp)
                }
                // One decimal is shown, so 6.849 becomes "6.8% APY"; String.format uses the
                // default locale, so a Spanish locale prints "6,8".
                Text("${String.format("%.1f", apy)}% APY", color = protocolo.colorAccent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Text("Stakeado: ${format(stakeado, 4)} ${protocolo.symbol}", color = Color.LightGray, fontSize = 12.sp)
            // Stakear needs some SOL (saldoSol > 0), and Desestakear needs a positive staked
            // balance; with both at zero, neither button works.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = onStake,
                    enabled = saldoSol > 0,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = protocolo.colorAccent)
                ) {
                    Text("Stakear", color = Color.Black, fontSize = 12.sp)
                }
                OutlinedButton(
                    onClick = onUnstake,
                    enabled = stakeado > 0,
                    modifier = Modifier.weight(1f),
                    content = ComposableSingletonsStakingScreen.desestakearLabel
                )
            }
        }
    }
}
