/*
 * UI tests of the wallet tab: header and account menu, fiat currency, balance with its variation
 * and the hide toggle, token list, history merge, receive, and SOL sends with QR scan and
 * validation. billetera prepares each test with a new wallet, a zero per-signature fee on the
 * server so balances are exact, and 2 SOL funded and refreshed until the screen shows u$ 300.00,
 * which ties the asserted texts to 150 USD per SOL. Amounts are checked on the stub server as well
 * as on screen.
 */
package com.app.lutiwallet.pantallas

import android.content.ClipboardManager
import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.app.lutiwallet.AppHarness
import com.app.lutiwallet.SolanaUtils
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.modelo.agregarTransaccionFirebase
import com.app.lutiwallet.modelo.cargarHistorialDeDisco
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.DeviceScreen
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BilleteraTest : AppHarness() {
    private val usdc = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"
    /**
     * A new random address per test instance, so every send starts from an empty destination
     * balance.
     */
    private val destino = SolanaUtils.direccionDesdeFrase(SolanaUtils.generarFrase())

    @After fun sinCamara() { System.clearProperty(ProcessCameraProvider.SETTING) }

    /**
     * Polls every 30 ms for up to 10 s, idling between checks, until the text shows.
     */
    private fun esperar(texto: String, substring: Boolean = false) {
        val fin = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText(texto, substring).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < fin) { "no aparece: $texto" }
            Thread.sleep(30); idle()
        }
    }

    /** Billetera nueva con 2 SOL (y [usdcAtomico] USDC), saldos actualizados con "Actualizar". */
    private fun billetera(usdcAtomico: Long = 0): String {
        launch()
        // With no fee per signature, the sends below can be checked to the lamport.
        StubServer.lamportsPerSignature = 0
        val dir = crearPasswordYBilletera()
        // The first load has to show the unfunded balance before funding; after that, Actualizar
        // is what brings in the 2 SOL.
        esperar("u$ 0.00") // la primera carga, aún sin fondos
        StubServer.fund(dir, 2_000_000_000)
        if (usdcAtomico > 0) StubServer.fundToken(dir, usdc, usdcAtomico, 6)
        esperar("Actualizar")
        compose.onNodeWithText("Actualizar").performClick()
        // 2 SOL at 150 USD each.
        esperar("u$ 300.00")
        return dir
    }

    /**
     * Read through DeviceScreen.activity on each call, the activity the screen currently shows.
     */
    private fun prefs() = DeviceScreen.activity!!.getSharedPreferences("prefs_seguras", Context.MODE_PRIVATE)

    @Test
    fun encabezadoMenuDeCuentasMonedaGuardadaYActualizar() {
        billetera()
        // The 300 USD total shows in two places on the wallet tab.
        assertEquals(2, compose.onAllNodesWithText("\$ 300.00 USD").fetchSemanticsNodes().size)
        compose.onNodeWithText("Cuenta 1 ▾").performClick()
        idle()
        compose.onNodeWithText("Nueva cuenta").assertExists()
        compose.onNodeWithText("Cuenta 1").performClick()
        idle()
        compose.onNodeWithText("USD").performClick()
        idle()
        compose.onNodeWithText("ARS").performClick()
        // 300 USD shows as 360000.00 ARS, a rate of 1200 from the server's data. The choice is
        // stored and survives leaving the tab and coming back.
        esperar("\$ 360000.00 ARS")
        assertEquals("ARS", prefs().getString("moneda_fiat", null))
        compose.onNodeWithText("Tokens").performClick()
        idle()
        compose.onNodeWithText("Billetera").performClick()
        esperar("\$ 360000.00 ARS")
    }

    @Test
    fun saldoEnFiatUsdYSolConVariacionYOjoQueQueda() {
        billetera()
        // Raising the price from 150 to 165 gives +10.00% and 2 × 165 = 330 USD.
        StubServer.tokens[StubServer.SOL_MINT]!!.usdPrice = 165.0
        esperar("Actualizar")
        compose.onNodeWithText("Actualizar").performClick()
        esperar("+10.00%")
        esperar("\$ 330.00 USD")
        esperar("Actualizar")
        compose.onNode(hasClickAction() and !hasText("", substring = true)).performClick() // el ojo
        idle()
        // Hidden, the balance is masked and the variation disappears, and saldo_visible=false is
        // stored.
        compose.onNodeWithText("**** SOL").assertExists()
        compose.onNodeWithText("+10.00%").assertDoesNotExist()
        assertFalse(prefs().getBoolean("saldo_visible", true))
    }

    @Test
    fun tokensDeLaCuentaConValorEnUsd() {
        // 2_500_000 atomic units with 6 decimals is 2.5 USDC, worth u$ 2.50, and the SOL row still
        // shows u$ 300.00.
        billetera(2_500_000)
        esperar("2.5000 USDC")
        compose.onNodeWithText("USD Coin").assertExists()
        compose.onNodeWithText("u$ 2.50").assertExists()
        compose.onNodeWithText("u$ 300.00").assertExists()
    }

    @Test
    fun historialDeFirebaseSeUneAlDeDiscoYMuestraElDetalle() {
        val dir = billetera()
        // A transaction is added on Firebase for this address. Switching tabs reloads the history,
        // which merges it into the disk copy, so the disk then holds exactly this one entry.
        agregarTransaccionFirebase(Transaccion("Enviaste", "1.5", "01/02/2025", "10:00", false, dir, destino, "Éxito", "firma123"))
        compose.onNodeWithText("Tokens").performClick()
        idle()
        compose.onNodeWithText("Billetera").performClick()
        esperar("Enviaste")
        assertEquals("firma123", cargarHistorialDeDisco(DeviceScreen.activity!!).single().txId)
        // Tapping the entry opens its detail with the signature, and Volver returns to the main
        // screen.
        compose.onNodeWithText("Enviaste").performClick()
        idle()
        compose.onNodeWithText("firma123").assertExists()
        compose.onNodeWithText("Volver").performClick()
        idle()
        compose.onNodeWithText("LUTIWALLET").assertExists()
    }

    @Test
    fun recibirMuestraLaDireccionYLaCopia() {
        val dir = billetera()
        compose.onNodeWithText("Recibir").performClick()
        idle()
        compose.onNodeWithText(dir).assertExists()
        // Copying also closes the receive dialog.
        compose.onNodeWithText("COPIAR DIRECCIÓN").performClick()
        idle()
        val clip = DeviceScreen.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(dir, clip.primaryClip!!.getItemAt(0).text)
        assertEquals("Dirección copiada", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Recibir SOL").assertDoesNotExist()
    }

    @Test
    fun enviarSolFirmadoCobraComisionDespuesYActualiza() {
        val dir = billetera()
        compose.onNodeWithText("Enviar").performClick()
        idle()
        compose.onNodeWithText("Ingresar dirección").performClick()
        idle()
        compose.onNode(hasSetTextAction() and hasText("Dirección Solana destino")).performTextInput(destino)
        compose.onNode(hasSetTextAction() and hasText("Cantidad (SOL)")).performTextInput("0.5")
        compose.onNodeWithText("CONTINUAR").performClick()
        idle()
        // 0.5 SOL plus a 0.0005 SOL commission gives the total 0.500500.
        compose.onNodeWithText("Total: 0.500500 SOL").assertExists()
        // The confirm control is a slider; setting its progress to 1 completes it.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        val fin = System.currentTimeMillis() + 10_000
        // Waits for any toast, then requires it to be the success one.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < fin) { Thread.sleep(30); idle() }
        assertEquals("¡Envío exitoso!", ShadowToast.getTextOfLatestToast())
        // The destination gets 0.5 SOL and the commission address 500_000 lamports. The sender
        // keeps 2_000_000_000 − 500_000_000 − 500_000 = 1_499_500_000, with no network fee.
        assertEquals(500_000_000, StubServer.balance(destino))
        assertEquals(500_000, StubServer.balance(DIRECCION_COMISION))
        assertEquals(1_499_500_000, StubServer.balance(dir))
        compose.onNodeWithText("Enviaste").assertExists()
        val firma = cargarHistorialDeDisco(DeviceScreen.activity!!).first().txId
        // Ed25519 signatures are 64 bytes and addresses 32, so the size tells which of the two was
        // stored.
        assertEquals(64, SolanaUtils.base58Decode(firma).size) // la firma del envío, no una dirección
        // The refresh after a send waits on the virtual clock; advancing it lets the new balance
        // load.
        compose.mainClock.advanceTimeBy(3000) // la espera antes de actualizar
        esperar("1.4995 SOL")
        compose.onNodeWithText("Enviar").performClick() // el envío siguiente empieza en el formulario
        idle()
        compose.onNodeWithText("Ingresar dirección").performClick()
        idle()
        compose.onNode(hasSetTextAction() and hasText("Cantidad (SOL)")).assertExists()
    }

    @Test
    fun enviarADestinoEscaneadoRechazaMontoCeroExcesoYDireccionMala() {
        val dir = billetera()
        val png = File.createTempFile("camara", ".png").apply { deleteOnExit() }
        val bits = QRCodeWriter().encode("solana:$destino", BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) img.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(img, "png", png)
        System.setProperty(ProcessCameraProvider.SETTING, png.path)
        compose.onNodeWithText("Enviar").performClick()
        idle()
        compose.onNodeWithText("Escanear QR").performClick()
        esperar(destino)
        val monto = compose.onNode(hasSetTextAction() and hasText("Cantidad (SOL)"))
        // Zero is rejected, and 2 SOL plus its commission exceeds the 2 SOL balance.
        for ((texto, error) in listOf("0" to "Ingresá un monto mayor a 0", "2" to "Saldo insuficiente")) {
            monto.performTextClearance()
            monto.performTextInput(texto)
            compose.onNodeWithText("CONTINUAR").performClick()
            idle()
            compose.onNodeWithText(error).assertExists()
        }
        // Appending a character to the scanned address makes it invalid.
        compose.onNode(hasSetTextAction() and hasText(destino)).performTextInput("0")
        compose.onNodeWithText("CONTINUAR").performClick()
        idle()
        compose.onNodeWithText("Dirección inválida").assertExists()
        // Nothing was sent: the balance is still the funded 2 SOL.
        assertEquals(2_000_000_000, StubServer.balance(dir))
    }
}
