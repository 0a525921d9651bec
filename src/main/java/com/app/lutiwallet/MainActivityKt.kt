package com.app.lutiwallet

import D0.O_2
import D0.t_2
import e1.k_2
import j0.A0_2
import j0.z2_2

// Each lambda skips its body when the composer reports that nothing changed.
object `ComposableSingletons$MainActivityKt` {

	/**
	 * The skip test keeps bits 0, 1 and 3 of changed (mask 0xb, binary 1011) and needs exactly 2
	 * among them. So changed = 2 can skip, but 3 or 10 always runs the body.
	 */
	internal var lambda_1: (l0.m_2, Int) -> Unit =
		t0.a_2(
			1161268906,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					// This branch is taken only when the mask test passes and F() returns true.
					// The && means the cast to l0.q_2 is not reached otherwise. When it is
					// reached, a composer of any other type throws ClassCastException.
					composer.T()
				} else {
					// This icon comes from a call, with no cache handled here, unlike the lambdas
					// that build their vectors inline.
					A0_2.a(C.e_2.g0(), null, null, 0L, composer, 48, 12)
				}
			},
			false,
		)

	internal var lambda_2: (l0.m_2, Int) -> Unit =
		t0.a_2(
			-215103981,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// A null shared field means the vector has not been built yet. The first run
					// builds it, and every later run reuses the same instance.
					var icon = c5.a_2.m
					if (icon == null) {
						// The name passed here only labels the vector. The drawn shape comes
						// entirely from the path calls below.
						val vectorBuilder = H0.d_2("Rounded.Token")
						val fill = O_2(t_2.b)
						// The shape depends on the exact order of these calls and their arguments.
						// Moving, merging or dropping one changes the outline.
						val path = B.b0_2(3)
						path.k(12.97f, 2.54f)
						path.e(-0.6f, -0.34f, -1.34f, -0.34f, -1.94f, 0.0f)
						path.j(-7.0f, 3.89f)
						path.i(9.1f, 9.24f)
						path.d(9.83f, 8.48f, 10.86f, 8.0f, 12.0f, 8.0f)
						path.m(2.17f, 0.48f, 2.9f, 1.24f)
						path.j(5.07f, -2.82f)
						path.i(12.97f, 2.54f)
						path.b()
						path.k(10.0f, 12.0f)
						path.e(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
						path.m(2.0f, 0.9f, 2.0f, 2.0f)
						path.m(-0.9f, 2.0f, -2.0f, 2.0f)
						path.l(10.0f, 13.1f, 10.0f, 12.0f)
						path.b()
						path.k(3.0f, 8.14f)
						path.j(5.13f, 2.85f)
						path.d(8.04f, 11.31f, 8.0f, 11.65f, 8.0f, 12.0f)
						path.e(0.0f, 1.86f, 1.27f, 3.43f, 3.0f, 3.87f)
						path.o(5.57f)
						path.j(-6.97f, -3.87f)
						path.d(3.39f, 17.22f, 3.0f, 16.55f, 3.0f, 15.82f)
						path.n(8.14f)
						path.b()
						path.k(13.0f, 21.44f)
						path.o(-5.57f)
						path.e(1.73f, -0.44f, 3.0f, -2.01f, 3.0f, -3.87f)
						path.e(0.0f, -0.35f, -0.04f, -0.69f, -0.13f, -1.01f)
						path.i(21.0f, 8.14f)
						path.j(0.0f, 7.68f)
						path.e(0.0f, 0.73f, -0.39f, 1.4f, -1.03f, 1.75f)
						path.i(13.0f, 21.44f)
						path.b()
						// The path goes into the builder before b() is called, so the built vector
						// includes it.
						H0.d_2.a(vectorBuilder, path.b, 0, fill)
						icon = vectorBuilder.b()
						// The field is written only after b() returns. If building throws, the
						// field stays null and the next run builds again.
						c5.a_2.m = icon
					}
					// The icon is non-null here, either from the cache or from the block above.
					A0_2.a(icon, null, null, 0L, composer, 48, 12)
				}
			},
			false,
		)

	internal var lambda_3: (l0.m_2, Int) -> Unit =
		t0.a_2(
			-1252220558,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// This follows the same build-once cache as lambda_2, but stores into a
					// separate field, so each icon is built independently.
					var icon = a.a_2.c
					if (icon == null) {
						val vectorBuilder = H0.d_2("Rounded.CurrencyExchange")
						val fill = O_2(t_2.b)
						val path = B.b0_2(3)
						path.k(12.0f, 23.0f)
						path.e(5.7f, 0.0f, 10.39f, -4.34f, 10.95f, -9.9f)
						path.e(0.06f, -0.59f, -0.41f, -1.1f, -1.0f, -1.1f)
						path.e(-0.51f, 0.0f, -0.94f, 0.38f, -0.99f, 0.88f)
						path.d(20.52f, 17.44f, 16.67f, 21.0f, 12.0f, 21.0f)
						path.e(-3.12f, 0.0f, -5.87f, -1.59f, -7.48f, -4.0f)
						path.i(6.0f, 17.0f)
						path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
						path.m(-0.45f, -1.0f, -1.0f, -1.0f)
						path.g(2.0f)
						path.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
						path.o(4.0f)
						path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
						path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
						path.j(0.0f, -1.67f)
						path.d(4.99f, 21.15f, 8.28f, 23.0f, 12.0f, 23.0f)
						path.b()
						path.k(12.0f, 1.0f)
						path.d(6.3f, 1.0f, 1.61f, 5.34f, 1.05f, 10.9f)
						path.d(1.0f, 11.49f, 1.46f, 12.0f, 2.05f, 12.0f)
						path.e(0.51f, 0.0f, 0.94f, -0.38f, 0.99f, -0.88f)
						path.d(3.48f, 6.56f, 7.33f, 3.0f, 12.0f, 3.0f)
						path.e(3.12f, 0.0f, 5.87f, 1.59f, 7.48f, 4.0f)
						path.i(18.0f, 7.0f)
						path.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
						path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
						path.h(4.0f)
						path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
						path.n(4.0f)
						path.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
						path.m(-1.0f, 0.45f, -1.0f, 1.0f)
						path.j(0.0f, 1.67f)
						path.d(19.01f, 2.85f, 15.72f, 1.0f, 12.0f, 1.0f)
						path.b()
						path.k(11.12f, 5.88f)
						path.d(11.12f, 5.39f, 11.52f, 5.0f, 12.0f, 5.0f)
						path.m(0.88f, 0.39f, 0.88f, 0.88f)
						path.j(0.0f, 0.37f)
						path.e(1.07f, 0.19f, 1.75f, 0.76f, 2.16f, 1.3f)
						path.e(0.34f, 0.44f, 0.16f, 1.08f, -0.36f, 1.3f)
						path.d(14.32f, 9.0f, 13.9f, 8.88f, 13.66f, 8.57f)
						path.e(-0.28f, -0.38f, -0.78f, -0.77f, -1.6f, -0.77f)
						path.e(-0.7f, 0.0f, -1.81f, 0.37f, -1.81f, 1.39f)
						path.e(0.0f, 0.95f, 0.86f, 1.31f, 2.64f, 1.9f)
						path.e(2.4f, 0.83f, 3.01f, 2.05f, 3.01f, 3.45f)
						path.e(0.0f, 2.62f, -2.5f, 3.13f, -3.02f, 3.22f)
						path.j(0.0f, 0.37f)
						path.e(0.0f, 0.48f, -0.39f, 0.88f, -0.88f, 0.88f)
						path.m(-0.88f, -0.39f, -0.88f, -0.88f)
						path.j(0.0f, -0.42f)
						path.e(-0.63f, -0.15f, -1.93f, -0.61f, -2.69f, -2.1f)
						path.e(-0.23f, -0.44f, 0.03f, -1.02f, 0.49f, -1.2f)
						path.e(0.41f, -0.16f, 0.9f, -0.01f, 1.11f, 0.38f)
						path.e(0.32f, 0.61f, 0.95f, 1.37f, 2.12f, 1.37f)
						path.e(0.93f, 0.0f, 1.98f, -0.48f, 1.98f, -1.61f)
						path.e(0.0f, -0.96f, -0.7f, -1.46f, -2.28f, -2.03f)
						path.e(-1.1f, -0.39f, -3.35f, -1.03f, -3.35f, -3.31f)
						path.e(0.0f, -0.1f, 0.01f, -2.4f, 2.62f, -2.96f)
						path.i(11.12f, 5.88f)
						path.b()
						H0.d_2.a(vectorBuilder, path.b, 0, fill)
						icon = vectorBuilder.b()
						a.a_2.c = icon
					}
					A0_2.a(icon, null, null, 0L, composer, 48, 12)
				}
			},
			false,
		)

	internal var lambda_4: (l0.m_2, Int) -> Unit =
		t0.a_2(
			2005630161,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					A0_2.a(c5.a_2.v(), null, null, 0L, composer, 48, 12)
				}
			},
			false,
		)

	internal var lambda_5: (l0.m_2, Int) -> Unit =
		t0.a_2(
			968513584,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// This also uses build-once caching, in its own field, so building this icon
					// does not touch the other cached icons.
					var icon = q4.d_2.j
					if (icon == null) {
						val vectorBuilder = H0.d_2("Rounded.Chat")
						val fill = O_2(t_2.b)
						val path = B.b0_2(3)
						path.k(20.0f, 2.0f)
						path.i(4.0f, 2.0f)
						path.e(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
						path.i(2.0f, 22.0f)
						path.j(4.0f, -4.0f)
						path.h(14.0f)
						path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
						path.i(22.0f, 4.0f)
						path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
						path.b()
						path.k(7.0f, 9.0f)
						path.h(10.0f)
						path.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
						path.m(-0.45f, 1.0f, -1.0f, 1.0f)
						path.i(7.0f, 11.0f)
						path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
						path.m(0.45f, -1.0f, 1.0f, -1.0f)
						path.b()
						path.k(13.0f, 14.0f)
						path.i(7.0f, 14.0f)
						path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
						path.m(0.45f, -1.0f, 1.0f, -1.0f)
						path.h(6.0f)
						path.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
						path.m(-0.45f, 1.0f, -1.0f, 1.0f)
						path.b()
						path.k(17.0f, 8.0f)
						path.i(7.0f, 8.0f)
						path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
						path.m(0.45f, -1.0f, 1.0f, -1.0f)
						path.h(10.0f)
						path.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
						path.m(-0.45f, 1.0f, -1.0f, 1.0f)
						path.b()
						H0.d_2.a(vectorBuilder, path.b, 0, fill)
						icon = vectorBuilder.b()
						q4.d_2.j = icon
					}
					A0_2.a(icon, null, null, 0L, composer, 48, 12)
				}
			},
			false,
		)

	internal var lambda_6: (l0.m_2, Int) -> Unit =
		t0.a_2(
			-1007782474,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// The label is a literal Spanish string. Changing the wording here changes
					// what is displayed.
					z2_2.b(
						"Nueva versión disponible", null, t_2.i, 0L, null, k_2.e, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, null, composer, 196998, 0, 131034,
					)
				}
			},
			false,
		)

	/**
	 * This lambda takes an extra X.b0_2 receiver that the body ignores. Its skip test masks bits
	 * 0, 4 and 6 (0x51) and needs exactly 16. So changed = 16 can skip, and 17 runs the body.
	 */
	internal var lambda_7: (X.b0_2, l0.m_2, Int) -> Unit =
		t0.a_2(
			569179687,
			{ _: X.b0_2, composer: l0.m_2, changed: Int ->
				if ((changed and 0x51) == 16 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					z2_2.b(
						"CONFIRMAR", null, t_2.b, 0L, null, k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 196998, 0, 131034,
					)
				}
			},
			false,
		)

	internal var lambda_8: (X.b0_2, l0.m_2, Int) -> Unit =
		t0.a_2(
			-1984287626,
			{ _: X.b0_2, composer: l0.m_2, changed: Int ->
				if ((changed and 0x51) == 16 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// This call passes null in the slot where the "CONFIRMAR" label passes k_2.e.
					// It also uses the flag pair 390 and 131066 instead of 196998 and 131034, so
					// the two buttons differ in more than text.
					z2_2.b(
						"Cancelar", null, t_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 390, 0, 131066,
					)
				}
			},
			false,
		)

	internal var lambda_9: (l0.m_2, Int) -> Unit =
		t0.a_2(
			-2143274181,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					z2_2.b(
						"Verificá tu identidad", null, t_2.e, 0L, null, k_2.e, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, null, composer, 196998, 0, 131034,
					)
				}
			},
			false,
		)

	internal var lambda_10: (l0.m_2, Int) -> Unit =
		t0.a_2(
			2030187892,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					z2_2.b(
						"Contraseña incorrecta", null, t_2.f, 0L, null, null, null, 0L, null, null, 0L, 0,
						false, 0, 0, null, null, composer, 390, 0, 131066,
					)
				}
			},
			false,
		)

	internal var lambda_11: (l0.m_2, Int) -> Unit =
		t0.a_2(
			152036108,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// This label passes 0L in the slot that other labels fill with a t_2 value.
					// Its flags are 6 and 131070.
					z2_2.b(
						"Contraseña", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 6, 0, 131070,
					)
				}
			},
			false,
		)

	internal var lambda_12: (X.b0_2, l0.m_2, Int) -> Unit =
		t0.a_2(
			1454183809,
			{ _: X.b0_2, composer: l0.m_2, changed: Int ->
				if ((changed and 0x51) == 16 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					// This uses the same 0L colour slot and the same 6 and 131070 flags as the
					// "Contraseña" label.
					z2_2.b(
						"OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 6, 0, 131070,
					)
				}
			},
			false,
		)

	internal var lambda_13: (l0.m_2, Int) -> Unit =
		t0.a_2(
			-1579033707,
			{ composer: l0.m_2, changed: Int ->
				if ((changed and 0xb) == 2 && (composer as l0.q_2).F()) {
					composer.T()
				} else {
					z2_2.b(
						"Guarda tu Frase", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
						null, null, composer, 6, 0, 131070,
					)
				}
			},
			false,
		)
}
