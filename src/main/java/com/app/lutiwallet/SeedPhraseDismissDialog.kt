/*
 * Offers the "Ya la guardé" button for a freshly generated phrase; its click runs
 * StateProviderLambda on fraseRecienGenerada. WalletAppSeedPhraseActions.dismissNewSeedPhrase sets
 * that state to null, so the phrase no longer sits in it.
 */
package com.app.lutiwallet

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Botón que descarta la frase recién generada
internal class SeedPhraseDismissDialog(
    private val fraseRecienGenerada: MutableState<String?>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Button(
            onClick = { StateProviderLambda(fraseRecienGenerada, 0)() }
        ) {
            Text("Ya la guardé")
        }
    }
}

object WalletAppSeedPhraseActions {
    @JvmStatic
    fun dismissNewSeedPhrase(fraseRecienGeneradaDelegate: MutableState<String?>): Any {
        fraseRecienGeneradaDelegate.value = null
        return Unit
    }
}
