package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared instance per composable body, created when the object is first initialized, so
 * callers reuse it instead of allocating a new lambda on each composition.
 */
internal object ComposableSingletonsBilleteraScreen {
    internal var lambda_1: @Composable () -> Unit = { BilleteraScreenLambda1.Content() }

    /**
     * RowScope instances are button bodies; the others take no receiver.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = { BilleteraScreenLambda9.Content(this) }

    /**
     * Field numbers do not follow the target's number, so find the body by the object called. For
     * example, lambda_3 runs BilleteraScreenLambda10.
     */
    internal var lambda_3: @Composable () -> Unit = { BilleteraScreenLambda10.Content() }

    internal var lambda_4: @Composable () -> Unit = { BilleteraScreenLambda11.Content() }

    internal var lambda_5: @Composable () -> Unit = { BilleteraScreenLambda12.Content() }

    internal var lambda_6: @Composable RowScope.() -> Unit = { BilleteraScreenLambda13.Content(this) }

    internal var lambda_7: @Composable RowScope.() -> Unit = { BilleteraScreenLambda14.Content(this) }

    internal var lambda_8: @Composable RowScope.() -> Unit = { BilleteraScreenLambda15.Content(this) }

    internal var lambda_9: @Composable RowScope.() -> Unit = { BilleteraScreenLambda16.Content(this) }

    internal var lambda_10: @Composable RowScope.() -> Unit = { BilleteraScreenLambda2.Content(this) }

    internal var lambda_11: @Composable () -> Unit = { BilleteraScreenLambda3.Content() }

    internal var lambda_12: @Composable () -> Unit = { BilleteraScreenLambda4.Content() }

    internal var lambda_13: @Composable () -> Unit = { BilleteraScreenLambda5.Content() }

    internal var lambda_14: @Composable RowScope.() -> Unit = { BilleteraScreenLambda6.Content(this) }

    internal var lambda_15: @Composable RowScope.() -> Unit = { BilleteraScreenLambda7.Content(this) }

    /**
     * The fields are var, so reassigning one changes what every later caller receives.
     */
    internal var lambda_16: @Composable () -> Unit = { BilleteraScreenLambda8.Content() }
}
