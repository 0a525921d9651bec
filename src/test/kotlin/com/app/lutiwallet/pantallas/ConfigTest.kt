/*
 * Checks the settings screen under Robolectric: changing the access password, revealing the seed
 * phrase, switching language and closing back to the wallet. Each test launches the app, creates a
 * password and wallet, then moves through the screen with click, which idles after every tap.
 * restart() followed by login() shows what survives a new start, and toasts are read through
 * ShadowToast.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.app.lutiwallet.AppHarness
import com.app.lutiwallet.LutiCryptoManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.DeviceScreen

@RunWith(RobolectricTestRunner::class)
class ConfigTest : AppHarness() {
    private fun click(texto: String) { compose.onNodeWithText(texto).performClick(); idle() }
    /**
     * onNode needs exactly one editable node, so this works only while a single text field is
     * shown; it clears the field first because performTextInput appends.
     */
    private fun escribir(texto: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(texto)
    }

    @Test
    fun changedPasswordIsTheOnlyOneThatLogsInAndAnEmptyOneIsRefused() {
        launch()
        crearPasswordYBilletera("clave123")
        click("Configuración")
        click("Cambiar contraseña de acceso")
        click("CAMBIAR CONTRASEÑA")
        // An empty new password is refused with a toast, and the dialog stays open.
        assertEquals("La contraseña no puede estar vacía", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Crear Nueva Contraseña de Acceso").assertExists()
        escribir("nueva456")
        click("CAMBIAR CONTRASEÑA")
        assertEquals("Contraseña actualizada", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Crear Nueva Contraseña de Acceso").assertDoesNotExist()
        restart()
        // After the restart the old password must fail, and only the new one reaches the wallet
        // (Recibir).
        login("clave123")
        compose.onNodeWithText("Contraseña incorrecta").assertExists()
        compose.onNode(hasSetTextAction()).performTextClearance()
        login("nueva456")
        compose.onNodeWithText("Recibir").assertExists()
    }

    @Test
    fun seedPhraseShowsOnlyAfterTheCurrentPassword() {
        launch()
        val direccion = crearPasswordYBilletera("clave123")
        val prefs = DeviceScreen.activity!!.getSharedPreferences("prefs_seguras", 0)
        // Reads the stored phrase from prefs_seguras under frase_segura_<address> and decrypts it,
        // giving the exact text the screen must show.
        val frase = LutiCryptoManager.decrypt(prefs.getString("frase_segura_$direccion", "")!!)
        click("Configuración")
        click("Ver frase semilla")
        escribir("otra")
        click("CONFIRMAR")
        compose.onNodeWithText("Contraseña incorrecta").assertExists()
        compose.onNodeWithText("TU FRASE SEMILLA").assertDoesNotExist()
        compose.onNodeWithText(frase).assertDoesNotExist()
        escribir("clave123")
        click("CONFIRMAR")
        compose.onNodeWithText("TU FRASE SEMILLA").assertExists()
        compose.onNodeWithText("12 palabras semilla").assertExists()
        compose.onNodeWithText(frase).assertExists()
        click("ENTENDIDO")
        compose.onNodeWithText(frase).assertDoesNotExist()
    }

    @Test
    fun chosenLanguageAppliesAndIsKeptOnTheNextStart() {
        launch()
        crearPasswordYBilletera("clave123")
        click("Configuración")
        click("Idioma: Español")
        click("English")
        compose.onNodeWithText("Settings").assertExists()
        // The row keeps its Spanish "Idioma:" prefix while naming the chosen language.
        compose.onNodeWithText("Idioma: English").assertExists()
        restart()
        login("clave123")
        // The choice survives a restart, so the wallet tab is labelled in English.
        compose.onNodeWithText("Wallet").assertExists()
        compose.onNodeWithText("Billetera").assertDoesNotExist()
    }

    @Test
    fun closingReturnsToTheWalletTab() {
        launch()
        crearPasswordYBilletera("clave123")
        click("Configuración")
        compose.onNodeWithContentDescription("Volver").performClick()
        idle()
        compose.onNodeWithText("Ver frase semilla").assertDoesNotExist()
        compose.onNodeWithText("Recibir").assertExists()
    }
}
