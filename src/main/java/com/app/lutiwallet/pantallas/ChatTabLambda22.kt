package com.app.lutiwallet.pantallas

import B.b0_2
import C.e_2
import D0.O_2
import D0.t_2
import H0.d_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatTabLambda22 {
    @Composable
    fun invoke() {
        // The "Filled.Close" vector is built on first use and cached afterwards
        val value =
            if (e_2.b ==
                null
            ) {
                // Later calls return e_2.b as stored, so edits to this path only take effect while
                // e_2.b is still null.
                d_2("Filled.Close").apply {
                    d_2.a(
                        this,
                        b0_2(3)
                            .apply {
                                // The outline of the cross has twelve corners, symmetric about
                                // (12, 12). Each arm end is cut 1.41 in from the corner, e.g. (19,
                                // 6.41) and (17.59, 5), where 17.59 = 19 - 1.41.
                                k(19.0f, 6.41f)
                                i(
                                    17.59f,
                                    5.0f,
                                )
                                // (12, 10.59) is the inner corner 1.41 above the centre (12, 12).
                                // The other inner corners sit 1.41 to the left, below and to the
                                // right.
                                i(12.0f, 10.59f)
                                i(
                                    6.41f,
                                    5.0f,
                                )
                                i(5.0f, 6.41f)
                                i(
                                    10.59f,
                                    12.0f,
                                )
                                i(5.0f, 17.59f)
                                i(
                                    6.41f,
                                    19.0f,
                                )
                                i(12.0f, 13.41f)
                                i(
                                    17.59f,
                                    19.0f,
                                )
                                i(19.0f, 17.59f)
                                i(
                                    13.41f,
                                    12.0f,
                                )
                                b()
                            }.b,
                        0,
                        O_2(
                            t_2.b,
                        ),
                    )
                }.b().also { e_2.b = it }
            } else {
                e_2.b
            }
        // The Icon tint recolors the whole vector, so the fill color given to the path does not
        // show.
        Icon(
            value,
            null,
            tint =
                t_2.b(
                    0.7f,
                    t_2.f,
                ),
        )
    }
}
