package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared instance per composable body, created when the object is first initialized, so
 * callers reuse it instead of allocating a new lambda on each composition.
 */
internal object ComposableSingletonsBilleteraScreen {
    internal var lambda_1: @Composable () -> Unit = { BilleteraRecibirTitle.Content() }

    /**
     * RowScope instances are button bodies; the others take no receiver.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = { BilleteraCopiarDireccionLabel.Content(this) }

    /**
     * A field's number says nothing of what it shows; for
     * example, lambda_3 runs BilleteraEnviarSolTitle.
     */
    internal var lambda_3: @Composable () -> Unit = { BilleteraEnviarSolTitle.Content() }

    internal var lambda_4: @Composable () -> Unit = { BilleteraEscanearIcon.Content() }

    internal var lambda_5: @Composable () -> Unit = { BilleteraIngresarIcon.Content() }

    internal var lambda_6: @Composable RowScope.() -> Unit = { BilleteraEscanearQrLabel.Content(this) }

    internal var lambda_7: @Composable RowScope.() -> Unit = { BilleteraIngresarDireccionLabel.Content(this) }

    internal var lambda_8: @Composable RowScope.() -> Unit = { BilleteraCancelarOpcionesLabel.Content(this) }

    internal var lambda_9: @Composable RowScope.() -> Unit = { BilleteraCerrarLabel.Content(this) }

    internal var lambda_10: @Composable RowScope.() -> Unit = { BilleteraContinuarLabel.Content(this) }

    internal var lambda_11: @Composable () -> Unit = { BilleteraDestinoLabel.Content() }

    internal var lambda_12: @Composable () -> Unit = { BilleteraMontoLabel.Content() }

    internal var lambda_13: @Composable () -> Unit = { BilleteraConfirmarEnvioTitle.Content() }

    internal var lambda_14: @Composable RowScope.() -> Unit = { BilleteraCancelarEnvioLabel.Content(this) }

    internal var lambda_15: @Composable RowScope.() -> Unit = { BilleteraAtrasLabel.Content(this) }

    /**
     * The fields are var, so reassigning one changes what every later caller receives.
     */
    internal var lambda_16: @Composable () -> Unit = { BilleteraSinMovimientosText.Content() }
}
