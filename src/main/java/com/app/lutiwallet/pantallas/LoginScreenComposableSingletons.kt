package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import B.b0_2
import D0.SolidColor
import D0.t_2
import H0.d_2
import c5.a_2
import j0.Icon
import j0.Text
import x0.l_2

internal object LoginScreenComposableSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text("Contraseña")
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        // The fingerprint icon is built on first use and cached afterwards
        var fingerprint = a_2.k
        if (fingerprint == null) {
            val builder = d_2("Rounded.Fingerprint")
            // This fill is fixed inside the cached vector, so changing it has no effect once a_2.k
            // holds a value.
            val fill = SolidColor(t_2.b)
            // The geometry is five segments, each started by a k(...) call and ended by b(); new
            // geometry has to follow that same pattern.
            val pathBuilder = b0_2(3)
            pathBuilder.k(17.81f, 4.47f)
            pathBuilder.e(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f)
            pathBuilder.d(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f)
            pathBuilder.e(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f)
            pathBuilder.e(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f)
            pathBuilder.e(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f)
            pathBuilder.d(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f)
            pathBuilder.e(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f)
            pathBuilder.e(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f)
            pathBuilder.e(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f)
            pathBuilder.b()
            pathBuilder.k(3.5f, 9.72f)
            pathBuilder.e(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f)
            pathBuilder.e(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f)
            pathBuilder.e(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f)
            pathBuilder.d(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f)
            pathBuilder.e(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f)
            pathBuilder.e(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f)
            pathBuilder.e(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f)
            pathBuilder.e(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f)
            pathBuilder.e(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f)
            pathBuilder.e(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f)
            pathBuilder.e(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f)
            pathBuilder.b()
            pathBuilder.k(9.75f, 21.79f)
            pathBuilder.e(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f)
            pathBuilder.e(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f)
            pathBuilder.e(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f)
            pathBuilder.e(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f)
            pathBuilder.m(5.66f, 2.42f, 5.66f, 5.39f)
            pathBuilder.e(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f)
            pathBuilder.m(-0.5f, -0.22f, -0.5f, -0.5f)
            pathBuilder.e(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f)
            pathBuilder.m(-4.66f, 1.97f, -4.66f, 4.39f)
            pathBuilder.e(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f)
            pathBuilder.e(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f)
            pathBuilder.e(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f)
            pathBuilder.e(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f)
            pathBuilder.b()
            pathBuilder.k(16.92f, 19.94f)
            pathBuilder.e(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f)
            pathBuilder.e(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f)
            pathBuilder.e(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
            pathBuilder.m(0.5f, 0.22f, 0.5f, 0.5f)
            pathBuilder.e(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f)
            pathBuilder.e(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f)
            pathBuilder.e(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f)
            pathBuilder.e(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f)
            pathBuilder.e(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f)
            pathBuilder.e(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f)
            pathBuilder.b()
            pathBuilder.k(14.91f, 22.0f)
            pathBuilder.e(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f)
            pathBuilder.e(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f)
            pathBuilder.e(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f)
            pathBuilder.e(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f)
            pathBuilder.m(3.08f, 1.32f, 3.08f, 2.94f)
            pathBuilder.e(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f)
            pathBuilder.m(2.08f, -0.87f, 2.08f, -1.94f)
            pathBuilder.e(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f)
            pathBuilder.e(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f)
            pathBuilder.e(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f)
            pathBuilder.e(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f)
            pathBuilder.e(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f)
            pathBuilder.e(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f)
            pathBuilder.e(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f)
            pathBuilder.e(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f)
            pathBuilder.e(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f)
            pathBuilder.e(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f)
            pathBuilder.e(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f)
            pathBuilder.m(-3.08f, -1.32f, -3.08f, -2.94f)
            pathBuilder.e(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f)
            pathBuilder.m(-2.08f, 0.87f, -2.08f, 1.94f)
            pathBuilder.e(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f)
            pathBuilder.e(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f)
            pathBuilder.e(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f)
            pathBuilder.e(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f)
            pathBuilder.b()
            // The path is handed over only after all five segments are appended, so anything added
            // to pathBuilder after this call is not part of the icon.
            d_2.a(builder, pathBuilder.b, 0, fill)
            fingerprint = builder.b()
            // Storing the result is what lets the null check skip this whole block next time;
            // without it the path would be rebuilt on every composition.
            a_2.k = fingerprint
        }
        Icon(
            fingerprint,
            contentDescription = "Biometría",
            modifier = c_2.i(l_2.a, 48f), tint = t_2.i
        )
    }
}
