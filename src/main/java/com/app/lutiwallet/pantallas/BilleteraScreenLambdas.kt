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
internal object BilleteraScreenLambda1 {
    @Composable
    fun Content() { Text("Recibir SOL", color = Color.White, fontWeight = FontWeight.Bold) }
}

/** Botón del primer paso del envío. */
internal object BilleteraScreenLambda2 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("CONTINUAR", color = Color.Black, fontWeight = FontWeight.Bold) }
}

/** Etiqueta del campo de destino. */
internal object BilleteraScreenLambda3 {
    @Composable
    fun Content() { Text("Dirección Solana destino", fontSize = 10.sp) }
}

/** Etiqueta del campo de monto. */
internal object BilleteraScreenLambda4 {
    @Composable
    fun Content() { Text("Cantidad (SOL)", fontSize = 10.sp) }
}

/** Título del paso de confirmación. */
internal object BilleteraScreenLambda5 {
    @Composable
    fun Content() { Text("Confirmar envío", color = Color.White, fontWeight = FontWeight.Bold) }
}

internal object BilleteraScreenLambda6 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Cancelar", color = Color.Gray) }
}

internal object BilleteraScreenLambda7 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Atrás", color = Color.Gray) }
}

/** Historial vacío. */
internal object BilleteraScreenLambda8 {
    @Composable
    fun Content() { Text("Sin movimientos todavía", color = Color.Gray, fontSize = 12.sp) }
}

/** Copia la dirección del diálogo de recepción. */
internal object BilleteraScreenLambda9 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("COPIAR DIRECCIÓN", color = Color.Black, fontWeight = FontWeight.Bold) }
}

/** Título del diálogo "escanear o escribir". */
internal object BilleteraScreenLambda10 {
    @Composable
    fun Content() { Text("Enviar SOL", color = Color.White, fontWeight = FontWeight.Bold) }
}

internal object BilleteraScreenLambda11 {
    @Composable
    fun Content() { Icon(Icons.Rounded.QrCodeScanner, null, tint = Color.Yellow) }
}

internal object BilleteraScreenLambda12 {
    @Composable
    fun Content() { Icon(Icons.Rounded.Edit, null, tint = Color.Yellow) }
}

internal object BilleteraScreenLambda13 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Escanear QR", color = Color.White) }
}

internal object BilleteraScreenLambda14 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Ingresar dirección", color = Color.White) }
}

internal object BilleteraScreenLambda15 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Cancelar", color = Color.Gray) }
}

internal object BilleteraScreenLambda16 {
    @Composable
    fun Content(buttonScope: RowScope) { Text("Cerrar", color = Color.Gray) }
}
