/*
 * End-to-end tests of the app's main flows through AppHarness: first start and splash, access
 * password and login, wallet generation and import, tab bar and language, account menu, forced
 * update, offline overlay and push token. Stored state is checked in the prefs_seguras preferences
 * of whichever activity DeviceScreen currently holds, so checks made after restart read through
 * the new activity. esperar drains only the main looper between checks, while click runs a full
 * idle after each press.
 */
package com.app.lutiwallet

import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.DeviceScreen
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WalletAppTest : AppHarness() {
    private val prefs get() = DeviceScreen.activity!!.getSharedPreferences("prefs_seguras", 0)
    /**
     * A check that does not fail, for use inside the waits.
     */
    private fun hay(texto: String) = compose.onAllNodesWithText(texto).fetchSemanticsNodes().isNotEmpty()
    /**
     * Polls for up to 10 s, draining the main looper before each check.
     */
    private fun esperar(cond: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(getMainLooper()).idle(); cond() }
    private fun click(texto: String) { compose.onNodeWithText(texto).performClick(); idle() }

    @Test
    fun startShowsThePasswordCreationOnceTheSplashLets() {
        val activity = launch()
        // The splash must not be held once the launch has idled, and the password creation screen
        // is what shows.
        assertFalse(TaskListenerAdapter(activity, 0).shouldKeepOnScreen())
        compose.onNodeWithText("Creá tu contraseña de acceso").assertExists()
    }

    @Test
    fun accessPasswordIsStoredHashedAndAskedOnTheNextStart() {
        launch()
        crearPassword("clave123")
        compose.onNodeWithText("GENERAR BILLETERA").assertExists()
        assertTrue(prefs.contains("pass_hash"))
        // Only a hash is stored: no preference value, turned into text, contains the password
        // itself.
        assertFalse(prefs.all.values.any { it.toString().contains("clave123") })
        restart()
        // With a password stored, the start goes to login, so the creation screen's CONTINUAR is
        // gone.
        compose.onNodeWithText("CONTINUAR").assertDoesNotExist()
        login("clave123")
        compose.onNodeWithText("GENERAR BILLETERA").assertExists()
    }

    @Test
    fun loginOpensOnlyWithTheRightPasswordAndFingerprintFallsBackToIt() {
        launch()
        crearPasswordYBilletera("clave123")
        restart()
        click("INGRESAR")
        // INGRESAR with an empty field makes the prompt text appear twice, and the count checks
        // both.
        compose.onAllNodesWithText("Ingresá tu contraseña").assertCountEquals(2)
        login("otra")
        compose.onNodeWithText("Contraseña incorrecta").assertExists()
        // Under Robolectric no biometrics are available, so the button falls back to the password
        // with an inline message and a toast.
        compose.onNodeWithContentDescription("Biometría").performClick()
        idle()
        compose.onNodeWithText("Biometría no disponible, ingresá tu contraseña").assertExists()
        assertEquals("Usá tu contraseña para ingresar", ShadowToast.getTextOfLatestToast())
        // The field still holds "otra"; without clearing it, the next typing would append to it.
        compose.onNode(hasSetTextAction()).performTextClearance()
        login("clave123")
        compose.onNodeWithText("Recibir").assertExists()
    }

    @Test
    fun generatedWalletIsStoredEncryptedAndItsPhraseShownUntilSaved() {
        launch()
        crearPassword()
        click("GENERAR BILLETERA")
        // With one wallet the comma-separated list is just its address, which also keys the
        // encrypted phrase.
        val direccion = prefs.getString("lista_direcciones", "")!!
        val cifrada = prefs.getString("frase_segura_$direccion", "")!!
        val frase = LutiCryptoManager.decrypt(cifrada)
        // The decrypted phrase has 12 words, passes validation and derives the stored address,
        // while the stored form must not contain even its first word in clear.
        assertEquals(12, frase.split(" ").size)
        assertTrue(SolanaUtils.esFraseValida(frase))
        assertEquals(direccion, SolanaUtils.direccionDesdeFrase(frase))
        assertFalse(cifrada.contains(frase.split(" ")[0]))
        compose.onNodeWithText("Guarda tu Frase").assertExists()
        compose.onNodeWithText(frase).assertExists()
        click("Ya la guardé")
        compose.onNodeWithText("Guarda tu Frase").assertDoesNotExist()
        compose.onNodeWithText("Cuenta 1 ▾").assertExists()
    }

    @Test
    fun importTakesOnlyAValidPhraseAndDerivesItsAddress() {
        launch()
        crearPassword()
        click("Importar con frase semilla")
        click("Volver atrás")
        click("Importar con frase semilla")
        val campo = compose.onNode(hasSetTextAction())
        // Two rejected inputs: too few words, and twelve real words whose BIP39 checksum does not
        // match.
        for (mala in listOf("hola mundo", "abandon ".repeat(12).trim())) {
            campo.performTextClearance()
            campo.performTextInput(mala)
            click("IMPORTAR")
            compose.onNodeWithText("Frase inválida: revisá las 12 palabras").assertExists()
        }
        // A rejected phrase stores no address.
        assertEquals("", prefs.getString("lista_direcciones", ""))
        campo.performTextClearance()
        // Eleven "abandon" followed by "about" is a valid phrase with a known address.
        campo.performTextInput("abandon ".repeat(11) + "about")
        click("IMPORTAR")
        // BIP39 seed, ed25519 key at m/44'/501'/0'/0', base58: a published test vector
        assertEquals("HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk", prefs.getString("lista_direcciones", ""))
        compose.onNodeWithText("Cuenta 1 ▾").assertExists()
    }

    @Test
    fun bottomBarSwitchesTheFiveTabsWithLabelsInTheChosenLanguage() {
        launch()
        crearPasswordYBilletera()
        // Each tab is identified by a text that only its screen shows.
        for ((tab, marca) in listOf("Tokens" to "Buscar token por nombre", "Conversión" to "CONVERSIÓN",
            "Staking" to "STAKING", "Billetera" to "Recibir")) {
            click(tab)
            compose.onNodeWithText(marca).assertExists()
        }
        click("Configuración")
        // Switching to English relabels the tab bar, as the check after Volver shows.
        click("Idioma: Español")
        click("English")
        compose.onNodeWithContentDescription("Volver").performClick()
        idle()
        for (label in listOf("Wallet", "Conversion", "Staking")) compose.onNodeWithText(label).assertExists()
        // The Messages tab replaces the wallet content, and its page shows the terms text.
        click("Messages")
        compose.onNodeWithText("Recibir").assertDoesNotExist()
        compose.onNodeWithText("Términos y Condiciones").assertExists()
    }

    @Test
    fun accountMenuSwitchesCreatesLocksAndOpensSettings() {
        launch()
        crearPasswordYBilletera()
        click("Cuenta 1 ▾")
        // A second account runs the same generation flow and appends its address to the list.
        click("Nueva cuenta")
        click("GENERAR BILLETERA")
        click("Ya la guardé")
        assertEquals(2, prefs.getString("lista_direcciones", "")!!.split(",").size)
        click("Cuenta 2 ▾")
        click("Cuenta 1")
        // current_idx is zero-based: Cuenta 1 is index 0.
        assertEquals(0, prefs.getInt("current_idx", -1))
        click("Cuenta 1 ▾")
        click("Cuenta 2")
        // The last chosen account, Cuenta 2, is the one shown after a restart and login.
        restart()
        login("clave123")
        compose.onNodeWithText("Cuenta 2 ▾").assertExists()
        click("Cuenta 2 ▾")
        // Bloquear returns to the login screen without a restart.
        click("Bloquear")
        compose.onNodeWithText("INGRESAR").assertExists()
        login("clave123")
        click("Configuración")
        compose.onNodeWithText("Cambiar contraseña de acceso").assertExists()
    }

    @Test
    fun forcedUpdateShowsThePhraseOnlyWithThePasswordAndInstallsTheDownloadedApk() {
        launch()
        val direccion = crearPasswordYBilletera("clave123")
        val frase = LutiCryptoManager.decrypt(prefs.getString("frase_segura_$direccion", "")!!)
        // A version code one above the app's makes the server offer an update, which the next
        // start shows without a login.
        StubServer.setUpdate(BuildConfig.VERSION_CODE + 1)
        val activity = restart()
        esperar { hay("Nueva versión disponible") }
        // The eye button is the clickable sibling of the IMPORTANTE notice other than ACTUALIZAR;
        // the password field is the one next to the text about seeing the phrase.
        val ojo = compose.onNode(hasClickAction() and hasAnySibling(hasText("IMPORTANTE", substring = true)) and !hasText("ACTUALIZAR"))
        val pass = compose.onNode(hasSetTextAction() and hasAnySibling(hasText("para ver la frase", substring = true)))
        ojo.performClick(); idle()
        pass.performTextInput("otra")
        // A wrong password keeps the phrase hidden, and Cancelar closes the identity check.
        click("CONFIRMAR")
        compose.onNodeWithText("Contraseña incorrecta").assertExists()
        click("Cancelar")
        compose.onNodeWithText("Verificá tu identidad").assertDoesNotExist()
        ojo.performClick(); idle()
        pass.performTextInput("clave123")
        click("CONFIRMAR")
        compose.onNodeWithText(frase).assertExists()
        click("ACTUALIZAR")
        // ACTUALIZAR downloads the APK and starts a viewer for it; the wait ends once an activity
        // start is recorded.
        esperar { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // APK files are zip archives, so the downloaded file must begin with the zip signature
        // "PK".
        assertEquals("PK", File(intent.data!!.path!!).readBytes().copyOf(2).decodeToString())
    }

    @Test
    fun offlineOverlayCoversTheTabsWhileTheServicesDoNotAnswer() {
        launch()
        // Offline before the wallet's first load, so that load fails and the overlay shows; once
        // back online, Actualizar removes it.
        StubServer.offline = true
        crearPasswordYBilletera()
        esperar { hay("SIN INTERNET") }
        StubServer.offline = false
        click("Actualizar")
        esperar { !hay("SIN INTERNET") }
    }

    @Test
    fun pushTokenIsStoredUnderTheWalletAddress() {
        launch()
        val direccion = crearPasswordYBilletera()
        var token: String? = null
        // The device token is captured to compare with what the app stored under tokens/<address>.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token = it }
        val ref = FirebaseDatabase.getInstance("https://sample-app-default-rtdb.example/").getReference("tokens").child(direccion)
        var guardado: Any? = null
        // Each poll issues a new read, since one read can finish before the app's write lands.
        esperar { ref.get().addOnSuccessListener { guardado = it.value }; guardado != null }
        assertEquals(token, guardado)
    }
}
