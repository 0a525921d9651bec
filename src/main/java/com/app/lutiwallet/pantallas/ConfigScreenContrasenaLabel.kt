package com.app.lutiwallet.pantallas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Created once as a top-level value.
 */
val contrasenaFieldLabel: @Composable () -> Unit = {
    Text("Contraseña", fontSize = 11.sp)
}
