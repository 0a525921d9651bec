/*
 * Shows a QR scanner in a rounded black 350dp box and turns a scan into a send request, writing
 * only to four caller-owned states. The scanned text goes through parsearDireccionQR into
 * destinoEscaneado, the camera flag is cleared, and the pending token moves from tokenEnEsperaDeQR
 * to tokenParaEnviar.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.QRScannerView
import com.app.lutiwallet.modelo.Token
import com.app.lutiwallet.utils.parsearDireccionQR

@Composable
fun TokensScreenQrContent(
    destinoEscaneado: MutableState<String?>,
    mostrarCamaraEnvio: MutableState<Boolean>,
    tokenEnEsperaDeQR: MutableState<Token?>,
    tokenParaEnviar: MutableState<Token?>
) {
    Box(modifier = Modifier
        .width(350.dp)
        .clip(RoundedCornerShape(28.dp))
        .background(Color.Black)) {
        val onResultado = remember {
            { resultado: String ->
                destinoEscaneado.value = parsearDireccionQR(resultado)
                // Cerramos el escáner y abrimos la ventana de envío
                mostrarCamaraEnvio.value = false
                // The pending token must be copied before tokenEnEsperaDeQR is cleared; swapping
                // these two lines would leave tokenParaEnviar null.
                tokenParaEnviar.value = tokenEnEsperaDeQR.value
                tokenEnEsperaDeQR.value = null
            }
        }
        // Box children draw in order, so the hint Text that follows sits on top of the camera
        // view.
        QRScannerView(onResultado)
        Text(
            text = "Apuntá al código QR",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
