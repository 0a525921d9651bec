/*
 * Holds the fixed Spanish titles, field labels, button texts and icons used by the wallet screen's
 * dialogs. Each one is a composable Content inside its own object, and none of them reads textos,
 * so these strings do not change with it. Objects whose Content takes a RowScope are meant for
 * button content slots.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Etiquetas fijas de la pantalla Billetera (ComposableSingletonsBilleteraScreen).

/** Título del diálogo de recepción. */
internal object BilleteraRecibirTitle {
    @Composable
    fun Content() { Text("Recibir SOL", color = Color.White, fontWeight = FontWeight.Bold) }
}

/** Botón del primer paso del envío. */
internal object BilleteraContinuarLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("CONTINUAR", color = Color.Black, fontWeight = FontWeight.Bold) }
}

/** Etiqueta del campo de destino. */
internal object BilleteraDestinoLabel {
    @Composable
    fun Content() { Text("Dirección Solana destino", fontSize = 10.sp) }
}

/** Etiqueta del campo de monto. */
internal object BilleteraMontoLabel {
    @Composable
    fun Content() { Text("Cantidad (SOL)", fontSize = 10.sp) }
}

/** Título del paso de confirmación. */
internal object BilleteraConfirmarEnvioTitle {
    @Composable
    fun Content() { Text("Confirmar envío", color = Color.White, fontWeight = FontWeight.Bold) }
}

internal object BilleteraCancelarEnvioLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Cancelar", color = Color.Gray) }
}

internal object BilleteraAtrasLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Atrás", color = Color.Gray) }
}

/** Historial vacío. */
internal object BilleteraSinMovimientosText {
    @Composable
    fun Content() { Text("Sin movimientos todavía", color = Color.Gray, fontSize = 12.sp) }
}

/** Copia la dirección del diálogo de recepción. */
internal object BilleteraCopiarDireccionLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("COPIAR DIRECCIÓN", color = Color.Black, fontWeight = FontWeight.Bold) }
}

/** Título del diálogo "escanear o escribir". */
internal object BilleteraEnviarSolTitle {
    @Composable
    fun Content() { Text("Enviar SOL", color = Color.White, fontWeight = FontWeight.Bold) }
}

internal object BilleteraEscanearIcon {
    /**
     * contentDescription is null, so accessibility services skip the icon and the text next to it
     * must carry the meaning.
     */
    @Composable
    fun Content() { Icon(Icons.Rounded.QrCodeScanner, null, tint = Color.Yellow) }
}

internal object BilleteraIngresarIcon {
    @Composable
    fun Content() { Icon(Icons.Rounded.Edit, null, tint = Color.Yellow) }
}

internal object BilleteraEscanearQrLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Escanear QR", color = Color.White) }
}

internal object BilleteraIngresarDireccionLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Ingresar dirección", color = Color.White) }
}

internal object BilleteraCancelarOpcionesLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Cancelar", color = Color.Gray) }
}

internal object BilleteraCerrarLabel {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Cerrar", color = Color.Gray) }
}
