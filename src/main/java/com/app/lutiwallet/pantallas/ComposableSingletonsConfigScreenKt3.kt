package com.app.lutiwallet.pantallas

import D0.t_2
import j0.z2_2
import l0.m_2
import l0.q_2

/**
 * Same skip rule as the other two-argument entries, but this label also passes e1.k_2.e.
 */
val composableSingletonsConfigScreenKt3: (m_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
        z2_2.b(
            "TU FRASE SEMILLA", null, t_2.i, 0L, null, e1.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 196998, 0, 131034
        )
    } else {
        (composer as q_2).T()
    }
}
