/*
 * Checks a JSON version descriptor from the service and, when it announces a newer build,
 * downloads that APK into the cache directory and opens the system installer on it.
 * buscarActualizacion makes its request on the calling thread and returns the URL that
 * downloadAndInstall expects. downloadAndInstall downloads on its own thread and posts the install
 * intent back to the main looper.
 */
package com.app.lutiwallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.app.lutiwallet.utils.LutiHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import kotlin.concurrent.thread

/** Actualización obligatoria: consulta la última versión y baja e instala el APK. */
object UpdateManager {
    /** La URL del APK si el servicio anuncia una versión más nueva que la instalada, si no null. */
    fun buscarActualizacion(): String? {
        val json = JSONObject(LutiHttpClient.get("/update/version.json"))
        // A missing versionCode reads as 0, which is not greater than any positive build code, so
        // null comes back.
        return if (json.optInt("versionCode", 0) > BuildConfig.VERSION_CODE) json.optString("apkUrl") else null
    }

    /** Baja el APK en segundo plano y abre el instalador con él. */
    fun downloadAndInstall(context: Context, url: String) {
        thread {
            val apk = File(context.cacheDir, "lutiwallet-update.apk")
            LutiHttpClient.getApiClient().newCall(Request.Builder().url(url).build()).execute().use { r ->
                if (!r.isSuccessful) return@thread
                apk.outputStream().use { out -> r.body!!.byteStream().copyTo(out) }
            }
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Handler(Looper.getMainLooper()).post { context.startActivity(intent) }
        }
    }
}
