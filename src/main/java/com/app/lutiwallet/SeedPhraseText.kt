package com.app.lutiwallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import android.content.SharedPreferences
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

// Muestra la frase semilla guardada para la dirección activa, descifrada si es posible.
internal class SeedPhraseText(
    private val prefsSeguras: SharedPreferences,
    private val direccionActiva: String
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // One entry per address, so the phrase shown always belongs to the active address.
        // A missing entry reads as an empty string.
        val fraseRaw = prefsSeguras.getString("frase_segura_$direccionActiva", "") ?: ""
        var encontrada = fraseRaw
        // If decryption throws, the stored text is shown unchanged instead of failing the screen.
        try { encontrada = LutiCryptoManager.decrypt(fraseRaw) } catch (e: Exception) { /* si no se puede descifrar, se muestra tal cual */ }
        Text(
            text = encontrada,
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
