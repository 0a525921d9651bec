/*
 * Holds the chat tab's fixed labels, titles, icons and empty-state items as composable lambdas on
 * a single object, so every call site passes the same instance instead of building a new one.
 * RowScope.() lambdas fit button content, LazyItemScope.() lambdas fit lazy list items, and plain
 * () lambdas fit title, icon and placeholder slots. Some entries delegate to ChatTab* objects,
 * which take the receiver as an argument. Others build their Text or Icon inline. No entry reads
 * state, so none of them needs to change between calls.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* Instancias estáticas cacheadas de tipo @Composable para evitar la creación de nuevos
   objetos anónimos o “lambdas” cada vez que Compose recompone la interfaz. */
object ComposableSingletonsChatTab {

    /**
     * Each entry is built once when this object is initialized and then reused by every caller.
     */
    internal val terminosLabel: @Composable RowScope.() -> Unit = { ChatTabTerminosLabel.invoke(this) }

    internal val aceptarContinuarLabel: @Composable RowScope.() -> Unit = { ChatTabAceptarContinuarLabel.invoke(this) }

    internal val cancelarLabel: @Composable RowScope.() -> Unit = { ChatTabCancelarLabel.invoke(this) }

    internal val lutichatTitle: @Composable () -> Unit = { ChatTabLutichatTitle.invoke() }

    internal val ajustesIcon: @Composable () -> Unit = { ChatTabAjustesIcon.invoke() }

    internal val borrarDestinoIcon: @Composable () -> Unit = { ChatTabBorrarDestinoIcon.invoke() }

    /**
     * This icon is gray, unlike the yellow icons here, and it is built inline instead of through a
     * ChatTab* object.
     */
    internal val bloqueadosIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Block, null, tint = Color.Gray)
    }

    /**
     * It has the same icon and tint as ChatTabAgregarContactoIcon, but it is drawn inline.
     * agregarContactoIcon below gets the same look through that object.
     */
    internal val agregarPersonaIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.PersonAdd, null, tint = Color.Yellow)
    }

    internal val enviarADireccionLabel: @Composable () -> Unit = {
        Text("Enviar a (Dirección Solana)", color = Color.Gray)
    }

    internal val agregarContactoIcon: @Composable () -> Unit = { ChatTabAgregarContactoIcon.invoke() }

    /**
     * This is the row shown in a lazy list when there are no messages. The 32dp vertical padding
     * keeps the text away from the list edges.
     */
    internal val sinMensajesItem: @Composable LazyItemScope.() -> Unit = {
        // Contenedor a todo el ancho, con margen vertical y contenido centrado
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The \n splits the message over two lines, and TextAlign.Center centers each line
            // inside the full-width Box.
            Text(
                "Aún no hay mensajes.\nEscribí algo" + " para empezar 👋", color = Color.Gray, fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    internal val mensajePlaceholder: @Composable () -> Unit = {
        Text("Escribe un mensaje...", color = Color.Gray)
    }

    internal val enviarIcon: @Composable () -> Unit = {
        // This is the only icon entry here with a content description ("Enviar").
        Icon(Icons.AutoMirrored.Rounded.Send, "Enviar", tint = Color.Black)
    }

    /**
     * It shows the same "CERRAR" text as cerrarLabel, but in gray instead of yellow, so the two
     * entries are not interchangeable.
     */
    internal val cerrarMenuLabel: @Composable RowScope.() -> Unit = {
        Text("CERRAR", color = Color.Gray)
    }

    /**
     * This is the only title entry with an explicit font size, 18sp.
     */
    internal val gestionarContactoTitle: @Composable () -> Unit = {
        Text("GESTIONAR CONTACTO", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }

    internal val editarApodoLabel: @Composable RowScope.() -> Unit = {
        Text("Editar Apodo", color = Color.Yellow)
    }

    internal val eliminarDeListaLabel: @Composable RowScope.() -> Unit = {
        Text("Eliminar de la lista", color = Color.White)
    }

    /**
     * Unlike the other RowScope labels, this one emits three children into the button's row: an
     * icon, a spacer and text.
     */
    internal val bloquearReportarLabel: @Composable RowScope.() -> Unit = { ChatTabBloquearReportarLabel.invoke(this) }

    internal val guardarLabel: @Composable RowScope.() -> Unit = { ChatTabGuardarLabel.invoke(this) }

    internal val asignarNombreTitle: @Composable () -> Unit = { ChatTabAsignarNombreTitle.invoke() }

    internal val aliasPlaceholder: @Composable () -> Unit = { ChatTabAliasPlaceholder.invoke() }

    internal val cerrarLabel: @Composable RowScope.() -> Unit = { ChatTabCerrarLabel.invoke(this) }

    internal val usuariosBloqueadosTitle: @Composable () -> Unit = { ChatTabUsuariosBloqueadosTitle.invoke() }

    internal val sinBloqueadosItem: @Composable LazyItemScope.() -> Unit = { ChatTabSinBloqueadosItem.invoke(this) }

    /**
     * The receiver is passed on so ChatTabDesbloquearLabel gets the RowScope parameter it
     * declares. Its 12sp text is smaller than the other labels.
     */
    internal val desbloquearLabel: @Composable RowScope.() -> Unit = { ChatTabDesbloquearLabel.invoke(this) }
}
