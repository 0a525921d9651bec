/*
 * UI tests of the Tokens tab, run through AppHarness against the stub server. enTokens builds a
 * new wallet, funds it on the server, refreshes and opens the tab; each test then drives search,
 * favorites, send, QR scan, receive or swap. The texts asserted here imply a rate of 150 USD per
 * SOL, e.g. 0.5 SOL quotes 75 USDC. Waiting is done by polling with esperar, which idles the app
 * between checks.
 */
package com.app.lutiwallet

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.Locale
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TokensTest : AppHarness() {
    /**
     * USDC balances under this mint are funded with 6 decimals, so 1 USDC is 1_000_000 atomic
     * units.
     */
    private val usdc = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v"
    /**
     * A fixed destination, so its token balance on the server can be read after a send.
     */
    private val destino = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM"

    /**
     * Runs after every test so a camera image set by one test is not scanned in the next.
     */
    @After fun sinCamara() { System.clearProperty(ProcessCameraProvider.SETTING) }

    /**
     * Polls every 30 ms for up to 10 s until at least n nodes show texto, idling in between so
     * pending loads land. On timeout the failure message includes the whole semantics tree.
     */
    private fun esperar(texto: String, substring: Boolean = false, n: Int = 1) {
        val fin = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText(texto, substring).fetchSemanticsNodes().size < n) {
            check(System.currentTimeMillis() < fin) { "no aparece: $texto\n" + compose.onRoot().printToString() }
            Thread.sleep(30); idle()
        }
    }

    /** Billetera nueva con [lamports] (y USDC si [usdcAtomico] > 0), saldos actualizados, en la pestaña Tokens. */
    private fun enTokens(lamports: Long, usdcAtomico: Long = 0): String {
        launch()
        val dir = crearPasswordYBilletera()
        // Waits for the first load's refresh button before funding, so the later press of
        // Actualizar is what picks up the funds.
        esperar("Actualizar")
        StubServer.fund(dir, lamports)
        if (usdcAtomico > 0) StubServer.fundToken(dir, usdc, usdcAtomico, 6)
        compose.onNodeWithText("Actualizar").performClick()
        compose.onNodeWithText("Tokens").performClick()
        // The SOL row text, e.g. 1_000_000_000 lamports gives "1.0000 · u$"; Locale.US keeps the
        // decimal point whatever the JVM's locale.
        esperar(String.format(Locale.US, "%.4f · u$", lamports / 1e9), substring = true)
        // Each held token has its own Recibir, so with USDC funded there must be two rows before
        // the test goes on.
        esperar("Recibir", n = if (usdcAtomico > 0) 2 else 1)
        esperar("TOKENS POPULARES")
        return dir
    }

    /**
     * Writes a 300×300 PNG of the QR for texto, black for set modules and white otherwise; the
     * camera reads this file through the property the tests set.
     */
    private fun qr(texto: String, png: File) {
        val bits = QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 300) for (y in 0 until 300) img.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(img, "png", png)
    }

    /** La estrella de la fila de [simbolo] (búsqueda, favoritos o populares). */
    private fun estrella(simbolo: String) = compose.onAllNodes(hasClickAction() and hasParent(hasText(simbolo)))[0]

    /** Escribe [texto] en la búsqueda; la pausa al tipear corre en el reloj virtual de la prueba. */
    private fun buscar(texto: String) {
        // Clearing first makes the new query replace the previous one instead of being appended to
        // it.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(texto)
        compose.mainClock.advanceTimeBy(400)
    }

    /**
     * A query with no match shows the empty message; starring RAY among the results makes it a
     * favorite that is listed once the search is cleared; picking a result opens the swap screen
     * with that token.
     */
    @Test
    fun buscarMuestraResultadosOSinResultadosYEligeFavoritoOSwap() {
        enTokens(1_000_000_000)
        buscar("zzz")
        esperar("Sin resultados para \"zzz\"")
        buscar("ray")
        esperar("Raydium")
        compose.onNodeWithText("RESULTADOS").assertExists()
        estrella("RAY").performClick()
        compose.onNode(hasSetTextAction()).performTextClearance()
        esperar("FAVORITOS")
        compose.onNodeWithText("Raydium").assertExists()
        buscar("jup")
        esperar("Jupiter")
        compose.onNodeWithText("Jupiter").performClick()
        esperar("SWAP")
        compose.onNodeWithText("JUP").assertExists()
    }

    /**
     * The wallet list shows the 1 SOL row at 150 USD. Starring BONK puts it in FAVORITOS as well
     * as in the popular list, hence two nodes, and the favorite must survive a new activity before
     * it is removed again.
     */
    @Test
    fun listasDeLaCuentaFavoritosQueQuedanYPopulares() {
        enTokens(1_000_000_000)
        compose.onNodeWithText("EN TU WALLET").assertExists()
        compose.onNodeWithText("1.0000 · u$ 150.00").assertExists()
        for (s in listOf("USDC", "USDT", "JUP", "BONK")) compose.onNodeWithText(s).assertExists()
        estrella("BONK").performClick()
        idle()
        compose.onNodeWithText("FAVORITOS").assertExists()
        assertEquals(2, compose.onAllNodesWithText("BONK").fetchSemanticsNodes().size)
        // A new activity over the same data asks for the login again, so the favorite has to come
        // back from storage.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        login("clave123")
        compose.onNodeWithText("Tokens").performClick()
        esperar("JUP") // populares ya cargados
        estrella("BONK").performClick() // se quita desde favoritos
        compose.waitUntil(5_000) { idle(); compose.onAllNodesWithText("FAVORITOS").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Enviar index 0 belongs to the SOL row and opens the SOL form directly; index 1 belongs to
     * USDC and first offers a typed address or a QR.
     */
    @Test
    fun enviarSolVaAlFormularioYOtroTokenPreguntaYSeEnviaComoSpl() {
        val dir = enTokens(1_000_000_000, 5_000_000)
        compose.onAllNodesWithText("Enviar")[0].performClick()
        idle()
        compose.onNodeWithText("Cantidad (SOL)").assertExists()
        compose.onNodeWithText("Escanear QR").assertDoesNotExist()
        compose.onNodeWithText("Cancelar").performClick()
        idle()
        compose.onAllNodesWithText("Enviar")[1].performClick()
        idle()
        compose.onNodeWithText("Ingresar dirección").performClick()
        idle()
        compose.onNode(hasSetTextAction() and hasText("Dirección Solana destino")).performTextInput(destino)
        compose.onNode(hasSetTextAction() and hasText("Cantidad", substring = true)).performTextInput("9")
        compose.onNodeWithText("ENVIAR").performClick()
        idle()
        compose.onNodeWithText("Saldo insuficiente").assertExists()
        // The amount field now holds "9" and is found by that text to clear it.
        compose.onNode(hasSetTextAction() and hasText("9")).performTextClearance()
        compose.onNode(hasSetTextAction() and hasText("Cantidad", substring = true)).performTextInput("2")
        compose.onNodeWithText("ENVIAR").performClick()
        val fin = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the success toast without failing; the balance checks below decide
        // the outcome.
        while (ShadowToast.getTextOfLatestToast() != "¡Envío exitoso!" && System.currentTimeMillis() < fin) { Thread.sleep(30); idle() }
        // 5 USDC (5_000_000 atomic) minus the 2 sent leaves 3_000_000. On the SOL side the sender
        // pays the 5000-lamport fee plus StubServer.TOKEN_ACCOUNT_RENT.
        assertEquals(2_000_000, StubServer.tokenBalance(destino, usdc))
        assertEquals(3_000_000, StubServer.tokenBalance(dir, usdc))
        assertEquals(1_000_000_000 - 5000 - StubServer.TOKEN_ACCOUNT_RENT, StubServer.balance(dir))
    }

    /**
     * The scanner stays open on a QR that is not a Solana address, and fills the destination once
     * the image is replaced by a solana: URI.
     */
    @Test
    fun escanearQrIgnoraOtrosTextosYLlenaElDestino() {
        enTokens(1_000_000_000, 5_000_000)
        val png = File.createTempFile("camara", ".png").apply { deleteOnExit() }
        qr("hola", png)
        System.setProperty(ProcessCameraProvider.SETTING, png.path)
        compose.onAllNodesWithText("Enviar")[1].performClick()
        idle()
        compose.onNodeWithText("Escanear QR").performClick()
        esperar("Apuntá al código QR")
        // About 600 ms of scanning the "hola" image, after which the scanner must still be
        // showing.
        repeat(20) { Thread.sleep(30); idle() }
        compose.onNodeWithText("Apuntá al código QR").assertExists()
        // Rewriting the same file changes what the camera sees next, without reopening the
        // scanner.
        qr("solana:$destino?amount=1", png)
        esperar("Dirección escaneada")
        compose.onNode(hasSetTextAction() and hasText(destino)).assertExists()
    }

    /**
     * Receive on the SOL row shows the wallet's address; COPIAR confirms with a toast and Cerrar
     * dismisses the dialog.
     */
    @Test
    fun recibirMuestraLaDireccionLaCopiaYCierra() {
        val dir = enTokens(1_000_000_000)
        compose.onAllNodesWithText("Recibir")[0].performClick()
        idle()
        compose.onNodeWithText("Recibir SOL").assertExists()
        compose.onNodeWithText(dir).assertExists()
        compose.onNodeWithText("COPIAR").performClick()
        idle()
        assertEquals("Dirección copiada", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Cerrar").performClick()
        idle()
        compose.onNodeWithText("Recibir SOL").assertDoesNotExist()
    }

    /**
     * With 2 SOL funded, MAX quotes the whole balance, 2 × 150 = 300 USDC, and 0.5 SOL quotes 75.
     */
    @Test
    fun swapCotizaEjecutaFirmadoYActualizaSaldosEHistorial() {
        val dir = enTokens(2_000_000_000)
        compose.onAllNodesWithText("Swap")[0].performClick()
        esperar("SWAP")
        compose.onNodeWithText("▾").performClick()
        esperar("USDC")
        compose.onNodeWithText("USDC").performClick()
        idle()
        compose.onNodeWithText("MAX").performClick()
        esperar("Recibís ≈ 300.000000 USDC", substring = true)
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("0.5")
        esperar("Recibís ≈ 75.000000 USDC  (1 SOL ≈ 150.000000)")
        compose.onNodeWithText("CONTINUAR").performClick()
        esperar("EN TU WALLET")
        // 75 USDC is 75_000_000 atomic units. SOL drops by the 0.5 swapped and a 5000-lamport fee:
        // 2_000_000_000 − 500_000_000 − 5000.
        assertEquals(75_000_000, StubServer.tokenBalance(dir, usdc))
        assertEquals(1_500_000_000 - 5000, StubServer.balance(dir))
        // The swap shows up in the history, and the new USDC row adds a second Recibir.
        esperar("Swap 0.5 SOL", substring = true)
        esperar("Recibir", n = 2)
        compose.onAllNodesWithText("Swap")[0].performClick()
        esperar("SWAP")
        // The first clickable node on the swap screen is its back control.
        compose.onAllNodes(hasClickAction())[0].performClick() // volver
        esperar("EN TU WALLET")
    }
}
