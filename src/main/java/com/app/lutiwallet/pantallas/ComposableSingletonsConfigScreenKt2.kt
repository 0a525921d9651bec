package com.app.lutiwallet.pantallas

import D0.t_2
import X.b0_2
import j0.z2_2
import l0.m_2
import l0.q_2

/**
 * The first argument is ignored. The skip test uses mask 0x51 with value 16, not 0xb with 2.
 */
val composableSingletonsConfigScreenKt2: (b0_2, m_2, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x51) != 16 || !(composer as q_2).F()) {
        z2_2.b(
            "ENTENDIDO", null, t_2.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 390, 0, 131066
        )
    } else {
        (composer as q_2).T()
    }
}
