/*
 * Renders the fixed label that heads the search-results section of a lazy list, taking its text
 * from a localized string map.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.AppColors

// ── Header fijo de resultados ─────────────────────────────
class TokensScreenResultsHeader(private val textos: Map<String, String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Falls back to RESULTADOS when the map has no resultados key.
        Text(textos["resultados"] ?: "RESULTADOS", color = AppColors.textSecondary, fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
    }
}
