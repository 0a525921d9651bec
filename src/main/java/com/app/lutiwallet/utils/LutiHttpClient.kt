/*
 * Sends every request through one lazily built OkHttpClient whose interceptor moves it onto
 * baseUrl's scheme, host and port, keeping path and query. get and postJson run through ejecutar,
 * which returns the body text or throws IOException.
 */
package com.app.lutiwallet.utils

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * El cliente HTTP de la app. Todos los servicios (RPC de Solana, tokens, precios, notificaciones,
 * actualizaciones) se piden a la base que fija la propiedad `lutiwallet.server`: cada pedido
 * conserva su ruta y su consulta, y va a esa base.
 */
object LutiHttpClient {
    /**
     * Read on every access, so setting the property redirects later requests without rebuilding
     * the client.
     */
    val baseUrl: String get() = System.getProperty("lutiwallet.server", "http://localhost:8899")

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val base = baseUrl.toHttpUrl()
                val url = chain.request().url.newBuilder()
                    .scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            .build()
    }

    fun getApiClient(): OkHttpClient = client

    /** GET a una ruta de la base; devuelve el cuerpo o lanza si la respuesta no es 2xx. */
    fun get(path: String): String = ejecutar(Request.Builder().url(baseUrl + path).build())

    /** POST de un JSON a una ruta de la base. */
    fun postJson(path: String, body: JSONObject): String = ejecutar(
        Request.Builder().url(baseUrl + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    )

    private fun ejecutar(request: Request): String =
        client.newCall(request).execute().use { r ->
            val texto = r.body?.string() ?: ""
            if (!r.isSuccessful) throw IOException("HTTP ${r.code}: $texto")
            texto
        }
}
