package com.app.lutiwallet

import android.os.Looper.getMainLooper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.DeviceScreen
import stubserver.StubServer
import java.nio.file.Files

/** Starts the app as the program does (MainActivity under Robolectric, the stub server answering). */
open class AppHarness {
    @get:Rule val compose: ComposeContentTestRule = createComposeRule()

    fun launch(): MainActivity {
        StubServer.reset()
        StubServer.start()
        System.setProperty("lutiwallet.datos", Files.createTempDirectory("lutiwallet").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.setContent { DeviceScreen.Screen() }
        idle()
        return activity
    }

    /** The next start of the app: a new MainActivity over what the last one stored. */
    fun restart(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** First run: creates the access password and logs in with it (ends on the wallet creation). */
    fun crearPassword(password: String = "clave123") {
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText("CONTINUAR").performClick()
        idle()
        login(password)
    }

    /** First run: access password, login, GENERAR BILLETERA, "Ya la guardé"; returns the wallet's address. */
    fun crearPasswordYBilletera(password: String = "clave123"): String {
        crearPassword(password)
        compose.onNodeWithText("GENERAR BILLETERA").performClick()
        idle()
        compose.onNodeWithText("Guarda tu Frase").assertExists()
        compose.onNodeWithText("Ya la guardé").performClick()
        // the wallet tab's first load is over when its refresh button shows again
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Actualizar").fetchSemanticsNodes().isNotEmpty() }
        val prefs = DeviceScreen.activity!!.getSharedPreferences("prefs_seguras", 0)
        return prefs.getString("lista_direcciones", "")!!.split(",").last()
    }

    /** On the login screen: types [password] and presses INGRESAR. */
    fun login(password: String) {
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText("INGRESAR").performClick()
        idle()
    }

    fun idle() {
        repeat(3) {
            shadowOf(getMainLooper()).idle()
            Snapshot.sendApplyNotifications()
            compose.waitForIdle()
        }
    }
}
