/*
 * Renders the full-width yellow update button, whose click runs ProviderLambda with the context,
 * the download flag and the update URL. WalletAppUpdateActions.downloadUpdate starts
 * UpdateManager.downloadAndInstall only while descargando is false. Setting the flag first also
 * switches the label to "Descargando...".
 */
package com.app.lutiwallet

import androidx.compose.ui.graphics.Color
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Botón que descarga e instala la nueva versión (una sola vez mientras descarga).
internal class UpdateDialogButton(
    private val context: Context,
    private val descargando: MutableState<Boolean>,
    private val updateUrl: State<String?>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Button(
            onClick = { ProviderLambda(context, descargando, updateUrl)() },
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Yellow
            ),
            content = { UpdateDialogButtonLabel(descargando).invoke(this) }
        )
    }
}

object WalletAppUpdateActions {
    @JvmStatic
    fun downloadUpdate(context: Context, descargando: MutableState<Boolean>, updateUrl: State<String?>): Any {
        // Taps made while descargando is true return without starting a second download.
        if (!descargando.value) {
            descargando.value = true
            // Expects updateUrl to hold a URL by the time of the click; the !! operator throws
            // NullPointerException when it is null.
            UpdateManager.downloadAndInstall(context, updateUrl.value!!)
        }
        return Unit
    }
}
