/*
 * Keeps the registration screen's composable label lambdas as vals of one object, so each lambda
 * is created once; three are taken from RegistroScreenComposableSingletons and two are built here.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsRegistroScreen {
    val generarBilleteraLabel: @Composable RowScope.() -> Unit = RegistroScreenComposableSingletons.generarBilleteraLabel
    val importarConFraseLabel: @Composable RowScope.() -> Unit = RegistroScreenComposableSingletons.importarConFraseLabel
    /**
     * Unlike the others, palabrasSemillaLabel has no receiver.
     */
    val palabrasSemillaLabel: @Composable () -> Unit = RegistroScreenComposableSingletons.palabrasSemillaLabel
    /**
     * Hands its RowScope receiver to Content as this, so the label is laid out in the caller's
     * row.
     */
    val importarLabel: @Composable RowScope.() -> Unit = { RegistroImportarLabel.Content(this) }
    val volverLabel: @Composable RowScope.() -> Unit = { RegistroVolverLabel.Content(this) }
}
