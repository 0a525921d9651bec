/*
 * Drives the chat tab end to end under Robolectric and checks three places together: the Compose
 * tree, the chat SharedPreferences and the shared Firebase tree read through db. abrirChat
 * launches the app, creates a password and wallet, and opens Mensajes, returning the wallet's own
 * address. agregar, gestionar and enviar then act on the screen, while escribeLaOtra plays the
 * second account by writing straight into the database. Every click is followed by idle() so the
 * composition and its listeners settle before the next lookup.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.app.lutiwallet.AppHarness
import com.app.lutiwallet.SolanaUtils
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DeviceScreen
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ChatTabTest : AppHarness() {
    private val db get() = FirebaseDatabase.getInstance(CHAT_DB_URL).getReference()
    /**
     * A getter because it needs the activity that launch() puts on DeviceScreen; the !! throws if
     * none is there.
     */
    private val prefs get() = DeviceScreen.activity!!.getSharedPreferences(CHAT_PREFS, 0)
    /**
     * The counterpart account is a new address from a freshly generated phrase, and JUnit builds a
     * new test object per test, so each test gets its own.
     */
    private val otra = SolanaUtils.direccionDesdeFrase(SolanaUtils.generarFrase())

    /**
     * With aceptar false the terms dialog is left open for the caller to inspect.
     */
    private fun abrirChat(aceptar: Boolean = true): String {
        launch()
        val propia = crearPasswordYBilletera()
        compose.onNodeWithText("Mensajes").performClick()
        idle()
        if (aceptar) compose.onNodeWithText("ACEPTAR Y CONTINUAR").performClick()
        idle()
        return propia
    }

    /**
     * The clickable node inside the address field. The contacts test shows it exists only once the
     * text is a valid address other than the wallet's own, so its presence doubles as that check.
     */
    private fun botonAgregar() = compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Enviar a (Dirección Solana)")))

    private fun agregar(direccion: String, alias: String) {
        compose.onNodeWithText("Enviar a (Dirección Solana)").performTextReplacement(direccion)
        idle()
        botonAgregar().performClick()
        idle()
        compose.onNodeWithText("Alias").performTextInput(alias)
        compose.onNodeWithText("Guardar").performClick()
        idle()
    }

    /**
     * Opens the Ajustes menu and picks the named action; the tests use it on the contact just
     * added or selected.
     */
    private fun gestionar(accion: String) {
        compose.onNodeWithContentDescription("Ajustes").performClick()
        idle()
        compose.onNodeWithText(accion).performClick()
        idle()
    }

    /** Escribe en el árbol compartido lo que la otra cuenta guarda al enviar. */
    private fun escribeLaOtra(propia: String, texto: String, timestamp: Long = System.currentTimeMillis()) {
        // push() adds the message under a newly generated key, so repeated calls never overwrite
        // each other. The message is built with otra before propia and its text passed through
        // cifrar on both addresses.
        db.child("privados").child(salaPrivada(propia, otra)).push()
            .setValue(Mensaje(otra, propia, cifrar(texto, otra, propia), timestamp))
        idle()
    }

    /** Los botones de icono sin nombre: 0 = usuarios bloqueados, 1 = cerrar la conversación. */
    private fun botonSinNombre(i: Int) = compose.onAllNodes(
        hasClickAction() and hasAnySibling(hasContentDescription("Ajustes")) and !hasSetTextAction() and
            !hasContentDescription("Ajustes") and !hasContentDescription("Enviar")
    )[i]

    private fun chip(texto: String) = compose.onNode(hasText(texto) and hasClickAction())

    /**
     * Looks for a notification dot by colour. It captures the chip and scans the top-right 8×8
     * corner for any pixel with red and green above 0.9 and blue below 0.2; for a chip 100 px wide
     * that is columns 92 to 99, rows 0 to 7.
     */
    private fun tienePunto(chip: SemanticsNodeInteraction): Boolean {
        val img = chip.captureToImage().toPixelMap()
        return (img.width - 8 until img.width).any { x ->
            (0 until 8).any { y -> img[x, y].let { it.red > 0.9f && it.green > 0.9f && it.blue < 0.2f } }
        }
    }

    private fun enviar(texto: String) {
        compose.onNodeWithText("Escribe un mensaje...").performTextInput(texto)
        compose.onNodeWithContentDescription("Enviar").performClick()
        idle()
    }

    @Test
    fun terminosHastaAceptarlosYCancelarVuelveALaBilletera() {
        // The terms gate stays until accepted and cancelling goes back to the wallet; once
        // accepted, it does not come back when the tab is left and reopened.
        abrirChat(aceptar = false)
        compose.onNodeWithText("Términos y Condiciones").assertExists()
        compose.onNodeWithText("Leer Términos y Condiciones").performClick()
        // Reading the terms starts another activity whose data URI ends in /terminos; Robolectric
        // records it instead of opening it.
        assertTrue(shadowOf(DeviceScreen.activity!!).nextStartedActivity.data.toString().endsWith("/terminos"))
        compose.onNodeWithText("CANCELAR").performClick()
        idle()
        compose.onNodeWithText("Términos y Condiciones").assertDoesNotExist()
        compose.onNodeWithText("BALANCE TOTAL").assertExists()

        compose.onNodeWithText("Mensajes").performClick()
        idle()
        compose.onNodeWithText("ACEPTAR Y CONTINUAR").performClick()
        idle()
        compose.onNodeWithText("LUTICHAT").assertExists()
        compose.onNodeWithText("Billetera").performClick()
        idle()
        compose.onNodeWithText("Mensajes").performClick()
        idle()
        compose.onNodeWithText("Términos y Condiciones").assertDoesNotExist()
        compose.onNodeWithText("LUTICHAT").assertExists()
    }

    @Test
    fun contactosSeAgreganEditanBorranYRechazan() {
        val propia = abrirChat()
        val campo = compose.onNodeWithText("Enviar a (Dirección Solana)")
        campo.performTextInput("no-es-una-direccion-valida")
        idle()
        botonAgregar().assertDoesNotExist()
        campo.performTextReplacement(propia)
        idle()
        botonAgregar().assertDoesNotExist()

        agregar(otra, "Socio")
        chip("Socio").assertExists()
        // The alias is kept in preferences under alias_<address> and in the database under
        // contactos/<own>/<other>.
        assertEquals("Socio", prefs.getString("alias_$otra", null))
        assertEquals("Socio", db.child("contactos").child(propia).child(otra).get().result.getValue(String::class.java))

        gestionar("Editar alias")
        compose.onNode(hasSetTextAction() and hasText("Socio")).performTextReplacement("Amigo")
        compose.onNodeWithText("Guardar").performClick()
        idle()
        assertEquals("Amigo", prefs.getString("alias_$otra", null))
        // Los alias vuelven desde la base al volver a la pestaña
        compose.onNodeWithText("Billetera").performClick()
        idle()
        compose.onNodeWithText("Mensajes").performClick()
        idle()
        chip("Amigo").performClick()
        idle()

        gestionar("Eliminar contacto")
        chip("Amigo").assertDoesNotExist()
        // Deleting clears the alias from both stores without marking the contact as rejected,
        // unlike the rejection below.
        assertNull(prefs.getString("alias_$otra", null))
        assertFalse(db.child("contactos").child(propia).child(otra).get().result.exists())
        assertFalse(prefs.getBoolean("rechazado_$otra", false))

        agregar(otra, "Otra vez")
        gestionar("Rechazar contacto")
        chip("Otra vez").assertDoesNotExist()
        // Rejecting also drops the database entry, but it leaves rechazado_<address> set to true
        // in preferences.
        assertTrue(prefs.getBoolean("rechazado_$otra", false))
        assertFalse(db.child("contactos").child(propia).child(otra).get().result.exists())
    }

    @Test
    fun bloqueadosSeListanSeDesbloqueanYSusMensajesNoSeVen() {
        val propia = abrirChat()
        agregar(otra, "Spam")
        gestionar("Rechazar contacto")
        // As the message test shows, an unknown sender normally appears as a chip named after the
        // first six characters of its address; a rejected sender must not.
        escribeLaOtra(propia, "compra mi token")
        chip(otra.take(6)).assertDoesNotExist()
        // Abierta la sala de nuevo, su mensaje sigue oculto
        agregar(otra, "Spam")
        compose.onNodeWithText("compra mi token").assertDoesNotExist()

        botonSinNombre(0).performClick()
        idle()
        compose.onNodeWithText("Usuarios Bloqueados").assertExists()
        // The blocked list shows the first twelve characters of the address followed by an
        // ellipsis.
        compose.onNodeWithText(otra.take(12) + "...").assertExists()
        compose.onNodeWithText("Desbloquear").performClick()
        idle()
        compose.onNodeWithText("Usuarios Bloqueados").assertDoesNotExist()
        // Unblocking removes the key altogether rather than setting it to false.
        assertFalse(prefs.contains("rechazado_$otra"))
    }

    @Test
    fun mensajesCifradosEnVivoYEnOrdenConPuntoHastaAbrir() {
        val propia = abrirChat()
        val inicio = System.currentTimeMillis()
        escribeLaOtra(propia, "hola, soy la otra", inicio)
        val alias = otra.take(6)
        assertTrue(tienePunto(chip(alias)))
        chip(alias).performClick()
        idle()
        compose.onNodeWithText("hola, soy la otra").assertExists()

        enviar("hola, te leo")
        // Reads the whole room and keeps the messages whose emisor is the own address; exactly one
        // must be there.
        val guardados = db.child("privados").child(salaPrivada(propia, otra)).get().result.children
            .map { it.getValue(Mensaje::class.java)!! }.filter { it.emisor == propia }
        assertEquals(1, guardados.size)
        assertNotEquals("hola, te leo", guardados[0].textoCifrado)
        // This uses the same (otra, propia) argument order as escribeLaOtra, even though the own
        // account is the sender here.
        assertEquals("hola, te leo", descifrar(guardados[0].textoCifrado, otra, propia))

        // Stamped 1000 ms after the stored own message, so the three texts have strictly
        // increasing times.
        escribeLaOtra(propia, "y yo a vos", guardados[0].timestamp + 1000)
        val y = listOf("hola, soy la otra", "hola, te leo", "y yo a vos")
            .map { compose.onNodeWithText(it).fetchSemanticsNode().positionInRoot.y }
        // Screen y grows downward, so the list is already sorted only when older messages sit
        // higher.
        assertEquals(y.sorted(), y)
        // Abierta la conversación, lo nuevo no deja punto; al cerrarla el contacto queda leído
        botonSinNombre(1).performClick()
        idle()
        assertFalse(tienePunto(chip(alias)))
    }

    @Test
    fun salaGlobalGuardaElTextoPlano() {
        launch()
        val propia = crearPasswordYBilletera()
        db.child("contactos").child(propia).child("GLOBAL_test").setValue("Todos")
        compose.onNodeWithText("Mensajes").performClick()
        idle()
        compose.onNodeWithText("ACEPTAR Y CONTINUAR").performClick()
        idle()
        chip("Todos").performClick()
        idle()
        enviar("hola a todos")
        compose.onNodeWithText("hola a todos").assertExists()
        // Global rooms live under globales/<key>, and single() requires exactly one stored
        // message, whose textoCifrado holds the plain text.
        val guardado = db.child("globales").child("GLOBAL_test").get().result.children.single().getValue(Mensaje::class.java)!!
        assertEquals("hola a todos", guardado.textoCifrado)
    }

    @Test
    fun alEnviarSeAvisaAlTokenDelReceptorPorElRelay() {
        val propia = abrirChat()
        assertNotNull(db.child("tokens").child(propia).get().result.getValue(String::class.java))
        db.child("tokens").child(otra).setValue("token-de-la-otra")
        agregar(otra, "Socio")
        enviar("¿llegó el aviso?")
        val limite = System.currentTimeMillis() + 10000
        // The notification may reach the stub server after enviar returns, so this polls every 50
        // ms for up to 10 s before requiring exactly one.
        while (StubServer.notifications().isEmpty() && System.currentTimeMillis() < limite) Thread.sleep(50)
        val aviso = StubServer.notifications().single()
        assertEquals("token-de-la-otra", aviso.fcmToken)
        assertEquals("¿llegó el aviso?", aviso.body)
        assertEquals(propia, aviso.sender)
        assertEquals(otra, aviso.receiver)
    }
}
