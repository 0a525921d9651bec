/*
 * Shows a token's logo clipped to a circle. The logo is fetched on Dispatchers.IO through
 * LutiHttpClient's shared client and decoded with Skia into an ImageBitmap held in state. Until
 * that state holds an image, the symbol's first two letters are shown.
 */
package com.app.lutiwallet.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * El logo del token, redondo, bajado de [logoURI]; mientras no hay logo (o no se puede bajar)
 * muestra las iniciales del símbolo.
 */
@Composable
fun ImagenToken(symbol: String, mintAddress: String, logoURI: String?, size: Dp) {
    // Keyed on logoURI, so a new URI resets the image to null and the previous token's logo never
    // shows for the new one.
    var imagen by remember(logoURI) { mutableStateOf<ImageBitmap?>(null) }
    // Restarts when logoURI changes, cancelling the earlier fetch.
    LaunchedEffect(logoURI) {
        if (!logoURI.isNullOrBlank()) imagen = withContext(Dispatchers.IO) {
            try {
                // The shared client's interceptor replaces the URI's scheme, host and port with
                // the base's, keeping the path.
                LutiHttpClient.getApiClient().newCall(Request.Builder().url(logoURI).build()).execute()
                    .use { r -> r.body?.bytes()?.let { org.jetbrains.skia.Image.makeFromEncoded(it).toComposeImageBitmap() } }
            } catch (e: Exception) { null }
        }
    }
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(Color.White.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center
    ) {
        // A local copy so the delegated state can be smart-cast.
        val img = imagen
        // Any exception or missing body leaves null, so the initials stay; for example, bonk at
        // 48.dp shows BO at 16.sp.
        if (img != null) Image(img, contentDescription = symbol, modifier = Modifier.size(size))
        else Text(symbol.take(2).uppercase(), color = Color.White, fontSize = (size.value / 3).sp, fontWeight = FontWeight.Bold)
    }
}
