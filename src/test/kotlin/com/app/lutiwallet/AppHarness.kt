/*
 * Starts the app for the UI tests and drives its first-run screens. launch resets and starts the
 * stub server, gives the app an empty data directory through a system property, builds
 * MainActivity and renders DeviceScreen.Screen into the rule; restart builds a new activity over
 * the same data. The helpers follow the order a first run needs: create the password, log in,
 * generate the wallet, confirm the phrase. Every step ends in idle, because the app's work is
 * split between the Robolectric main looper and the Compose test.
 */
@file:OptIn(ExperimentalTestApi::class, InternalTestApi::class, InternalComposeUiApi::class)

package com.app.lutiwallet

import android.os.Looper.getMainLooper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SkikoComposeUiTest
import androidx.compose.runtime.Composable
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.test.IdlingResource
import androidx.compose.ui.test.InternalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.waitUntilAtLeastOneExists
import androidx.compose.ui.test.waitUntilDoesNotExist
import androidx.compose.ui.test.waitUntilExactlyOneExists
import androidx.compose.ui.test.waitUntilNodeCount
import androidx.compose.ui.unit.Density
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.runner.Description
import org.junit.runners.model.Statement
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
    /**
     * Exposed through a getter so JUnit finds the rule on subclasses; its apply wraps each test
     * body, so every UI call here must run inside a test method.
     */
    @get:Rule val compose: ComposeContentTestRule = ReglaCompose()

    /**
     * Each test calls this before any other helper. The server is reset before it starts, so
     * funds, tokens and settings from an earlier test do not carry over. Returns the activity so
     * tests can inspect the intents it starts.
     */
    fun launch(): MainActivity {
        StubServer.reset()
        StubServer.start()
        // A new temporary directory per launch makes the app start as on a fresh install; restart
        // leaves the property as it is, so it reopens the same data.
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
        // On the creation screen the password field is the only node with a set-text action, so it
        // is matched by that rather than by its label.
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
        // The address comes from storage rather than the screen: the stored list is
        // comma-separated and the wallet just created is its last entry.
        val prefs = DeviceScreen.activity!!.getSharedPreferences("prefs_seguras", 0)
        return prefs.getString("lista_direcciones", "")!!.split(",").last()
    }

    /** On the login screen: types [password] and presses INGRESAR. */
    fun login(password: String) {
        // Typing appends to what the field already holds, so callers clear it after a failed
        // attempt.
        compose.onNode(hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText("INGRESAR").performClick()
        idle()
    }

    /**
     * Three rounds, because each part can hand work to another: a looper message can change state
     * that only the snapshot notification turns into a recomposition, and that recomposition can
     * post new looper messages, so a single round may leave either side pending.
     */
    fun idle() {
        repeat(3) {
            shadowOf(getMainLooper()).idle()
            Snapshot.sendApplyNotifications()
            compose.waitForIdle()
        }
    }
}

/**
 * createComposeRule() on a StandardTestDispatcher: the screens' coroutines resume between frames on
 * the test's thread, as on a device's main thread. The rule's default dispatcher is unconfined, and
 * resumes them on the thread that finished their IO work, racing the frames that read their state.
 */
private class ReglaCompose(
    private val test: SkikoComposeUiTest =
        SkikoComposeUiTest(1024, 768, EmptyCoroutineContext, Density(1f), null, StandardTestDispatcher())
) : ComposeContentTestRule, SemanticsNodeInteractionsProvider by test {
    override val density get() = test.density
    override val mainClock get() = test.mainClock
    override fun <T> runOnUiThread(action: () -> T) = test.runOnUiThread(action)
    override fun <T> runOnIdle(action: () -> T) = test.runOnIdle(action)
    override fun waitForIdle() = test.waitForIdle()
    override suspend fun awaitIdle() = test.awaitIdle()
    override fun waitUntil(timeoutMillis: Long, condition: () -> Boolean) = test.waitUntil(timeoutMillis = timeoutMillis, condition = condition)
    override fun waitUntilNodeCount(matcher: SemanticsMatcher, count: Int, timeoutMillis: Long) = test.waitUntilNodeCount(matcher, count, timeoutMillis)
    override fun waitUntilAtLeastOneExists(matcher: SemanticsMatcher, timeoutMillis: Long) = test.waitUntilAtLeastOneExists(matcher, timeoutMillis)
    override fun waitUntilExactlyOneExists(matcher: SemanticsMatcher, timeoutMillis: Long) = test.waitUntilExactlyOneExists(matcher, timeoutMillis)
    override fun waitUntilDoesNotExist(matcher: SemanticsMatcher, timeoutMillis: Long) = test.waitUntilDoesNotExist(matcher, timeoutMillis)
    // the app's tests register no idling resources
    override fun registerIdlingResource(idlingResource: IdlingResource) = throw UnsupportedOperationException()
    override fun unregisterIdlingResource(idlingResource: IdlingResource) = throw UnsupportedOperationException()
    override fun setContent(composable: @Composable () -> Unit) = test.setContent(composable)
    /**
     * The test body runs inside runTest, so the composition and its dispatcher are set up around
     * each test's body.
     */
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() { test.runTest { base.evaluate() } }
    }
}
