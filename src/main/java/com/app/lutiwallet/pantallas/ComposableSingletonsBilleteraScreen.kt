/*
 * Collects the billetera screen's composable lambdas in one object, and each one delegates to the
 * Content function of a matching Billetera object. Entries typed RowScope.() forward their
 * receiver as an argument, while the rest call Content with no arguments. The fields are vars, so
 * any code in the module can swap a lambda, and every later read returns the replacement.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBilleteraScreen {
    /**
     * Each lambda is created once, when the object is first accessed, so every read returns the
     * same instance until it is reassigned.
     */
    internal var recibirTitle: @Composable () -> Unit = { BilleteraRecibirTitle.Content() }

    /**
     * RowScope instances are button bodies; the others take no receiver.
     */
    internal var copiarDireccionLabel: @Composable RowScope.() -> Unit = { BilleteraCopiarDireccionLabel.Content(this) }

    internal var enviarSolTitle: @Composable () -> Unit = { BilleteraEnviarSolTitle.Content() }

    internal var escanearIcon: @Composable () -> Unit = { BilleteraEscanearIcon.Content() }

    internal var ingresarIcon: @Composable () -> Unit = { BilleteraIngresarIcon.Content() }

    internal var escanearQrLabel: @Composable RowScope.() -> Unit = { BilleteraEscanearQrLabel.Content(this) }

    internal var ingresarDireccionLabel: @Composable RowScope.() -> Unit = { BilleteraIngresarDireccionLabel.Content(this) }

    internal var cancelarOpcionesLabel: @Composable RowScope.() -> Unit = { BilleteraCancelarOpcionesLabel.Content(this) }

    internal var cerrarLabel: @Composable RowScope.() -> Unit = { BilleteraCerrarLabel.Content(this) }

    internal var continuarLabel: @Composable RowScope.() -> Unit = { BilleteraContinuarLabel.Content(this) }

    internal var destinoLabel: @Composable () -> Unit = { BilleteraDestinoLabel.Content() }

    internal var montoLabel: @Composable () -> Unit = { BilleteraMontoLabel.Content() }

    internal var confirmarEnvioTitle: @Composable () -> Unit = { BilleteraConfirmarEnvioTitle.Content() }

    /**
     * This entry is separate from cancelarOpcionesLabel, which forwards to a different object,
     * BilleteraCancelarOpcionesLabel.
     */
    internal var cancelarEnvioLabel: @Composable RowScope.() -> Unit = { BilleteraCancelarEnvioLabel.Content(this) }

    internal var atrasLabel: @Composable RowScope.() -> Unit = { BilleteraAtrasLabel.Content(this) }

    internal var sinMovimientosText: @Composable () -> Unit = { BilleteraSinMovimientosText.Content() }
}
