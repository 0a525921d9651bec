/*
 * Shows one lazy-list row saying the current token search found nothing, built from a localized
 * prefix and the live query text.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.AppColors

class NoResultsItem(private val textos: Map<String, String>, private val busqueda: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing sin_resultados key falls back to the Spanish prefix, so for the query bon the
        // row reads Sin resultados para "bon".
        Text("${textos["sin_resultados"] ?: "Sin resultados para"} \"${busqueda.value}\"", modifier = Modifier.padding(16.dp), color = AppColors.textSecondary, fontSize = 13.sp)
    }
}
