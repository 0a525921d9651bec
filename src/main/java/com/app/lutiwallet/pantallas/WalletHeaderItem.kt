/*
 * Renders the fixed label that heads the section of tokens already held in the wallet, reading its
 * text from a localized string map.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.AppColors

// ── Header fijo de wallet ─────────────────────────────────
class WalletHeaderItem(private val textos: Map<String, String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Falls back to EN TU WALLET when the map has no en_wallet key.
        Text(textos["en_wallet"] ?: "EN TU WALLET", color = AppColors.textSecondary, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    }
}
