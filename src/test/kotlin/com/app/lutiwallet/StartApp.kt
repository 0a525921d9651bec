/*
 * Opens the app for manual use rather than checking anything: the stub server starts, MainActivity
 * is built under Robolectric, and DeviceScreen shows it in a desktop window.
 */
package com.app.lutiwallet

import android.os.Looper.getMainLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.DeviceScreen
import stubserver.StubServer

/**
 * The start (README "Start"): MainActivity under Robolectric with the local stub server, its device
 * screen in a desktop window until the window is closed. Run by name: `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The desktop window needs AWT out of headless mode.
        System.setProperty("java.awt.headless", "false")
        StubServer.start()
        println("Stub server: " + System.getProperty("lutiwallet.server"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first lambda drains the main looper between frames. The second hands the window the
        // latest toast and its text, or null when none was shown.
        DeviceScreen.showInWindow("LutiWallet", { shadowOf(getMainLooper()).idle() }) {
            ShadowToast.getLatestToast()?.let { it to ShadowToast.getTextOfLatestToast() }
        }
    }
}
