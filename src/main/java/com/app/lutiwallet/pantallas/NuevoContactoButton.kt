/*
 * Composable trailing control for the new-contact field that shows an add button, a check mark or
 * nothing, depending on the typed text and the contacts map. All five values are snapshot state
 * owned by the caller. It reads the map and inputNuevoContacto, so edits made elsewhere recompose
 * it. Pressing add writes the trimmed address into contactoSeleccionado and destinoInput and
 * raises mostrarDialogoAlias, so the alias dialog opens with that address selected.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.app.lutiwallet.SolanaUtils

/* Botón para añadir una dirección nueva como contacto, o marca si ya es un contacto */
internal class NuevoContactoButton(
    private val contactosMap: SnapshotStateMap<String, *>,
    private val inputNuevoContacto: MutableState<String>,
    private val contactoSeleccionado: MutableState<String>,
    private val destinoInput: MutableState<String>,
    private val mostrarDialogoAlias: MutableState<Boolean>
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // The contact lookup and the address check both use the trimmed text, so " abc " is looked
        // up as "abc".
        val esUsuarioExistente = contactosMap.containsKey(inputNuevoContacto.value.trim())
        val esDireccionValida = SolanaUtils.isValidAddress(inputNuevoContacto.value.trim())
        // Shows the add button only for input longer than 10 characters that is not a "GLOBAL_"
        // room, not already a contact, and a valid address once trimmed.
        val esDireccionNueva = inputNuevoContacto.value.length > 10 && 
                                !inputNuevoContacto.value.startsWith("GLOBAL_") && 
                                !esUsuarioExistente && 
                                esDireccionValida
        
        // Because esDireccionNueva already rules out existing contacts, the branches never
        // overlap: a valid new address gets the add button, an existing contact gets a dim yellow
        // check, and any other text renders nothing.
        if (esDireccionNueva) {
            // Not keyed, because the lambda reads the state values when clicked rather than when
            // built.
            val confirmAction = remember {
                {
                    // Both values are trimmed so the stored contact matches the address that
                    // passed validation.
                    contactoSeleccionado.value = inputNuevoContacto.value.trim()
                    destinoInput.value = inputNuevoContacto.value.trim()
                    mostrarDialogoAlias.value = true
                }
            }
            IconButton(
                onClick = confirmAction,
                content = ComposableSingletonsChatTab.agregarContactoIcon
            )
        } else if (esUsuarioExistente) {
            // contentDescription is null, so screen readers announce nothing for the check.
            Icon(
                imageVector = Icons.Rounded.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Yellow.copy(alpha = 0.5f)
            )
        }
    }
}
