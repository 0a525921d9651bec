package com.app.lutiwallet.pantallas

import D0.t_2
import X.b0_2
import j0.A0_2
import j0.z2_2
import l0.m_2
import l0.q_2

/* Instancias estáticas cacheadas de tipo @Composable para evitar la creación de nuevos
   objetos anónimos o “lambdas” cada vez que Compose recompone la interfaz. */
object `ComposableSingletons$ChatTabKt` {

    /**
     * Each entry is built once when this object is initialized and then reused by every caller.
     * The first integer passed is different for every entry here.
     */
    internal val lambda_1: (Any?, m_2, Int) -> Any? = t0.a_2(-1319448100, ChatTabLambda1, false)

    internal val lambda_2: (Any?, m_2, Int) -> Any? = t0.a_2(37363593, ChatTabLambda12, false)

    internal val lambda_3: (Any?, m_2, Int) -> Any? = t0.a_2(-1454757435, ChatTabLambda19, false)

    internal val lambda_4: (m_2, Int) -> Any? = t0.a_2(-66073770, ChatTabLambda20, false)

    internal val lambda_5: (m_2, Int) -> Any? = t0.a_2(-1989522044, ChatTabLambda21, false)

    internal val lambda_6: (m_2, Int) -> Any? = t0.a_2(-371979659, ChatTabLambda22, false)

    /**
     * The body runs unless changed masked with 0xb (bits 0, 1 and 3) equals exactly 2 and F()
     * returns true; in that case only T() is called. For example, changed = 6 masks to 2 and may
     * skip, while changed = 3 masks to 3 and always runs.
     */
    internal val lambda_7: (m_2, Int) -> Any? = t0.a_2(-23925794, { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
            A0_2.a(c5.a_2.t(), null, null, t_2.d, composer, 3120, 4)
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_8: (m_2, Int) -> Any? = t0.a_2(-728786115, { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
            A0_2.a(z.c_2.u(), null, null, t_2.i, composer, 3120, 4)
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_9: (m_2, Int) -> Any? = t0.a_2(-1248588854, { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
            z2_2.b(
                "Enviar a (Dirección Solana)", null, t_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 390, 0, 131066
            )
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_10: (m_2, Int) -> Any? = t0.a_2(-340065617, ChatTabLambda2, false)

    /**
     * Three-argument form: the first argument is ignored, and the test uses mask 0x51 (bits 0, 4
     * and 6) with 16 as the skip value. For example, changed = 16 or 48 masks to 16.
     */
    internal val lambda_11: (Any?, m_2, Int) -> Any? = t0.a_2(738709671, { _: Y.c_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as q_2).F()) {
            // Contenedor a todo el ancho, con margen vertical y contenido centrado
            val modifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.d(x0.l_2.a, 1.0f), 0.0f, 32, 1
            )
            val alignment = x0.b_2.e
            val box = composer as q_2
            box.Z(733328855)
            val measurePolicy = X.q_2.c(alignment, false, box)
            box.Z(-1323940314)
            // keyHash is read before c0() and the node calls below, and the comparison on O()
            // later uses that earlier value.
            val keyHash = box.P
            val localMap = box.n()
            val factory = R0.i.b
            val content = P0.a0_2.i(modifier)
            box.c0()
            // The branch on O decides between m(factory) and l0(); the setup calls after it run in
            // either case.
            if (box.O) {
                box.m(factory)
            } else {
                box.l0()
            }
            l0.d_2.Q(R0.i.e, measurePolicy, box)
            l0.d_2.Q(R0.i.d, localMap, box)
            val setKeyHash = R0.i.f
            // A.i.s runs only when O is set or when O() differs from the keyHash read earlier.
            if (box.O || box.O() != keyHash) {
                A.i.s(keyHash, box, keyHash, setKeyHash)
            }
            androidx.activity.b_2.q(0, content, l0.y0_2(box), box, 2058660585)
            // The two string parts join into a two-line message: "Aún no hay mensajes." then
            // "Escribí algo para empezar 👋".
            z2_2.b(
                "Aún no hay mensajes.\nEscribí algo" + " para empezar 👋", null, t_2.d, c5.a_2.x(13),
                null, null, null, 0L, null, k1.i(3), 0L, 0, false, 0, 0, null, null, box, 3462, 0, 130546
            )
            A.i.v(box, false, true, false, false)
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_12: (m_2, Int) -> Any? = t0.a_2(-387395890, { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
            z2_2.b(
                "Escribe un mensaje...", null, t_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 390, 0, 131066
            )
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_13: (m_2, Int) -> Any? = t0.a_2(-1538939150, { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
            // This is the only icon entry here that passes a non-null second argument ("Enviar");
            // the others pass null.
            A0_2.a(z.c_2.z(), "Enviar", null, t_2.b, composer, 3120, 4)
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_14: (Any?, m_2, Int) -> Any? = t0.a_2(2059961225, { _: b0_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as q_2).F()) {
            z2_2.b(
                "CERRAR", null, t_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 390, 0, 131066
            )
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_15: (m_2, Int) -> Any? = t0.a_2(-1409690992, { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !(composer as q_2).F()) {
            // Unlike the other labels, this one passes a size from x(18) and e1.k_2.e, and its
            // trailing integers differ (200070, 131026).
            z2_2.b(
                "GESTIONAR CONTACTO", null, t_2.e, c5.a_2.x(18), null, e1.k_2.e, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 200070, 0, 131026
            )
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_16: (Any?, m_2, Int) -> Any? = t0.a_2(-192402185, { _: b0_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as q_2).F()) {
            z2_2.b(
                "Editar Apodo", null, t_2.i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 390, 0, 131066
            )
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_17: (Any?, m_2, Int) -> Any? = t0.a_2(2104259822, { _: b0_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) != 16 || !(composer as q_2).F()) {
            z2_2.b(
                "Eliminar de la lista", null, t_2.e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 390, 0, 131066
            )
        } else {
            (composer as q_2).T()
        }
    }, false)

    internal val lambda_18: (Any?, m_2, Int) -> Any? = t0.a_2(-905644945, ChatTabLambda10, false)

    internal val lambda_19: (Any?, m_2, Int) -> Any? = t0.a_2(-584869272, ChatTabLambda11, false)

    internal val lambda_20: (m_2, Int) -> Any? = t0.a_2(240445807, ChatTabLambda13, false)

    internal val lambda_21: (m_2, Int) -> Any? = t0.a_2(-589203863, ChatTabLambda14, false)

    internal val lambda_22: (Any?, m_2, Int) -> Any? = t0.a_2(-1484035855, ChatTabLambda15, false)

    internal val lambda_23: (m_2, Int) -> Any? = t0.a_2(1279458634, ChatTabLambda16, false)

    internal val lambda_24: (Any?, m_2, Int) -> Any? = t0.a_2(-633218918, ChatTabLambda17, false)

    internal val lambda_25: (Any?, m_2, Int) -> Any? = t0.a_2(1614423631, ChatTabLambda18, false)
}
