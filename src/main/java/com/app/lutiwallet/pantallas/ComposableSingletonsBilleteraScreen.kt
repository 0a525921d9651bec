package com.app.lutiwallet.pantallas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared instance per composable body, created when the object is first initialized, so
 * callers reuse it instead of allocating a new lambda on each composition.
 */
internal object ComposableSingletonsBilleteraScreen {
    /**
     * Each first argument is a group key. Keep the keys unique within this object, because
     * changing one changes the identity of that composable group. The false argument marks the
     * instance as not tracked.
     */
    internal var lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -407665358,
        false,
        BilleteraScreenLambda1,
    )

    /**
     * Function3 instances take a scope receiver as their first argument, ahead of the Composer and
     * the Int change flags. Function2 instances take no receiver.
     */
    internal var lambda_2: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            -681675475,
            false,
            BilleteraScreenLambda9,
        )

    /**
     * Field numbers do not follow the target's number, so find the body by the third argument. For
     * example, lambda_3 runs BilleteraScreenLambda10.
     */
    internal var lambda_3: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1094580707,
            false,
            BilleteraScreenLambda10,
        )

    internal var lambda_4: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            2000413153,
            false,
            BilleteraScreenLambda11,
        )

    internal var lambda_5: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1701928714,
            false,
            BilleteraScreenLambda12,
        )

    internal var lambda_6: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            54667440,
            false,
            BilleteraScreenLambda13,
        )

    internal var lambda_7: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            1035418222,
            false,
            BilleteraScreenLambda14,
        )

    internal var lambda_8: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            1924840511,
            false,
            BilleteraScreenLambda15,
        )

    internal var lambda_9: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            2016169004,
            false,
            BilleteraScreenLambda16,
        )

    internal var lambda_10: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            -1038875783,
            false,
            BilleteraScreenLambda2,
        )

    internal var lambda_11: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -2118704234,
            false,
            BilleteraScreenLambda3,
        )

    internal var lambda_12: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -313471892,
            false,
            BilleteraScreenLambda4,
        )

    internal var lambda_13: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            -2091533739,
            false,
            BilleteraScreenLambda5,
        )

    internal var lambda_14: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            -184750635,
            false,
            BilleteraScreenLambda6,
        )

    internal var lambda_15: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(
            -117022962,
            false,
            BilleteraScreenLambda7,
        )

    /**
     * The fields are var, so reassigning one changes what every later caller receives.
     */
    internal var lambda_16: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            1803282133,
            false,
            BilleteraScreenLambda8,
        )
}
