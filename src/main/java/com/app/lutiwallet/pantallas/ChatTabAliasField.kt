/*
 * Shows a text field bound to the alias state, with white text and an "Alias" placeholder. Every
 * edit is handed to ScreenCallback(aliasInput, 0) together with the new text.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

// Campo de texto para editar el alias del contacto
@Composable
internal fun ChatTabAliasField(aliasInput: MutableState<String>) {
    // Because remember has no keys, the change handler is created once and reused on later
    // recompositions, still holding the aliasInput it captured at first composition.
    TextField(
        value = aliasInput.value,
        onValueChange = remember { { nuevoAlias: String -> ScreenCallback(aliasInput, 0).invoke(nuevoAlias) } },
        placeholder = { Text("Alias") },
        colors = TextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White)
    )
}
