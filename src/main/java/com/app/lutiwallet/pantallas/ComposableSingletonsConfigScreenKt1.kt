package com.app.lutiwallet.pantallas

import c5.a_2
import j0.z2_2
import l0.m_2
import l0.q_2

/**
 * Created once as a top-level value. The body is skipped only when changed masked with 0xb equals
 * 2 and F() is true.
 */
val composableSingletonsConfigScreenKt1: (m_2, Int) -> Unit = { composer, changed ->
    if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
        z2_2.b(
            "Contraseña", null, 0L, a_2.x(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3078, 0, 131062
        )
    } else {
        (composer as q_2).T()
    }
}
