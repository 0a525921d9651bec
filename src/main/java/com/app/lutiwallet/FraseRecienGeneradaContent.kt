/*
 * Shows the phrase held by the given state in yellow text.
 */
package com.app.lutiwallet

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class FraseRecienGeneradaContent(private val fraseRecienGenerada: State<String?>) {
    @Composable
    fun invoke() {
        // The state must hold a non-null value; a null makes !! throw.
        Text(fraseRecienGenerada.value!!, color = Color.Yellow)
    }
}
