package com.app.lutiwallet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import D0.t_2
import D.j_2
import K0.c_2

// Ícono del botón que muestra u oculta la frase semilla.
internal class EyeIcon(
    private val ojoFraseDelegate: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The icon follows the visibility flag, so it flips whenever the phrase is shown or
        // hidden.
        Icon(
            imageVector = if (ojoFraseDelegate.value) c_2.J() else j_2.F(),
            contentDescription = null,
            tint = t_2.i
        )
    }
}
