/*
 * Checks the conversion and staking tabs against StubServer, which holds balances, token accounts,
 * prices and APYs. cuentaCon funds a new wallet and lets the caller adjust the server through
 * antes before the balance is read. It then taps Actualizar, waits for the Conversión tab label
 * and opens the requested tab. esperar polls for up to 5 s, idling before each look, since figures
 * may appear only after server calls finish. Amounts are in lamports, 10^9 per SOL.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.app.lutiwallet.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ConversionStakingTest : AppHarness() {
    /** Wallet with [lamports] whose balance the wallet tab has read, then the tab [tab]. */
    private fun cuentaCon(lamports: Long, tab: String, antes: (String) -> Unit = {}): String {
        launch()
        val direccion = crearPasswordYBilletera()
        StubServer.fund(direccion, lamports)
        antes(direccion)
        compose.onNodeWithText("Actualizar").performClick()
        esperar("Conversión")
        compose.onNodeWithText(tab).performClick()
        idle()
        return direccion
    }

    private fun esperar(texto: String) {
        compose.waitUntil(5000) { idle(); compose.onAllNodes(hasText(texto)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun conviertePorAmbosLadosConElPrecioYLaMoneda() {
        cuentaCon(2_000_000_000, "Conversión")
        // 2_000_000_000 lamports is 2 SOL, shown as 300.00 USD, so the stub price is 150 USD per
        // SOL.
        esperar("Saldo: 2.0000 SOL ≈ 300.00 USD")
        compose.onNode(hasSetTextAction()).performTextReplacement("2")
        esperar("300.00 USD")
        compose.onNode(hasSetTextAction()).performTextReplacement("dos")
        // Text that is not a number yields a dash instead of a value.
        esperar("—")

        compose.onNodeWithText("USD ▾").performClick()
        idle()
        compose.onNodeWithText("ARS").performClick()
        esperar("1 SOL = 180000.00 ARS")
        compose.onNodeWithContentDescription("Invertir").performClick()
        idle()
        compose.onNodeWithText("Cantidad en ARS").assertExists()
        compose.onNode(hasSetTextAction()).performTextReplacement("90000")
        // After swapping sides the input is in ARS: 90000 / 180000 = 0.5 SOL.
        esperar("0.500000 SOL")
    }

    @Test
    fun listaLosProtocolosConSuApyYLoStakeado() {
        cuentaCon(2_000_000_000, "Staking") {
            StubServer.fundToken(it, PROTOCOLOS_STAKING[0].mint, 1_500_000_000)
            StubServer.tokens[PROTOCOLOS_STAKING[1].mint]!!.apy = null  // sin APY en el servicio: queda el de respaldo
        }
        esperar("6.9% APY")
        compose.onNodeWithText("7.2% APY").assertExists()
        compose.onNodeWithText("7.5% APY").assertExists()
        // 1_500_000_000 base units of the first protocol's token show as 1.5000 mSOL, which means
        // nine decimals.
        esperar("Stakeado: 1.5000 mSOL")
        compose.onNodeWithText("Stakeado: 0.0000 JitoSOL").assertExists()
    }

    @Test
    fun stakeaYDesestakeaPorElSwapFirmadoPorLaCuenta() {
        val direccion = cuentaCon(2_000_000_000, "Staking")
        esperar("6.9% APY")
        compose.onAllNodesWithText("Stakear")[0].performClick()
        esperar("Stakear con Marinade")
        compose.onNode(hasSetTextAction()).performTextReplacement("1")
        // 1 SOL buys about 0.7874 mSOL at the stub's rate, and its 150.00 USD at 6.9% gives 10.35
        // a year.
        esperar("Recibirás ≈ 0.7874 mSOL")
        compose.onNodeWithText("≈ u$ 150.00 — mismo valor en USD").assertExists()
        compose.onNodeWithText("Rendimiento anual ≈ u$ 10.35").assertExists()
        compose.onNodeWithText("STAKEAR").performClick()
        esperar("Stakeado: 0.7874 mSOL")
        // 2 SOL minus the 1 SOL staked and another 5000 lamports.
        assertEquals(1_000_000_000 - 5000, StubServer.balance(direccion))

        compose.onAllNodesWithText("Desestakear")[0].performClick()
        esperar("Desestakear de Marinade")
        compose.onNodeWithText("MAX").performClick()
        idle()
        compose.onNode(hasSetTextAction()).assertTextContains("0.7874")
        compose.onNodeWithText("DESESTAKEAR").performClick()
        esperar("Stakeado: 0.0000 mSOL")
        // MAX fills the four-decimal 0.7874, so 787_400_000 of the 787_401_574 units are sold and
        // 1_574 remain.
        assertEquals(787_401_574 - 787_400_000, StubServer.tokenBalance(direccion, PROTOCOLOS_STAKING[0].mint))
        assertTrue(StubServer.balance(direccion) > 1_990_000_000)

        // Index 2 is the third protocol, BlazeStake, and cancelling closes its dialog.
        compose.onAllNodesWithText("Stakear")[2].performClick()
        esperar("Stakear con BlazeStake")
        compose.onNodeWithText("CANCELAR").performClick()
        idle()
        compose.onNodeWithText("Stakear con BlazeStake").assertDoesNotExist()
    }

    @Test
    fun elMontoSigueSuPatronYNoPasaDelSaldo() {
        // 1_999_990_000 lamports is 1.99999 SOL, just under 2.
        val direccion = cuentaCon(1_999_990_000, "Staking")
        esperar("6.9% APY")
        compose.onAllNodesWithText("Stakear")[0].performClick()
        esperar("Stakear con Marinade")
        val campo = compose.onNode(hasSetTextAction())
        campo.performTextReplacement("3")
        campo.performTextReplacement("1.2.3")  // no es un monto: el campo queda como estaba
        campo.assertTextContains("3")
        compose.onNodeWithText("STAKEAR").performClick()
        esperar("Saldo insuficiente")
        // A lone dot is accepted by the field, since the error changes, but it is not a valid
        // amount.
        campo.performTextReplacement(".")
        compose.onNodeWithText("STAKEAR").performClick()
        esperar("Ingresá un monto válido")
        compose.onNodeWithText("MAX").performClick()
        idle()
        campo.assertTextContains("1.9999")  // truncado: redondeado (2.0000) pasaría del saldo
        // Nothing was sent, so the balance is untouched.
        assertEquals(1_999_990_000, StubServer.balance(direccion))
    }
}
