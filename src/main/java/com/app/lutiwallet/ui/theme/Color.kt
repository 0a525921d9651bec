/*
 * Defines the fixed palette as ARGB hex values; the 80 tones build the dark scheme and the 40
 * tones build the light one.
 */
package com.app.lutiwallet.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed palette used when the dynamic colour schemes are not applied.
 */
val Purple80: Color = Color(0xFFD0BCFF)

val PurpleGrey80: Color = Color(0xFFCCC2DC)

val Pink80: Color = Color(0xFFEFB8C8)

val Purple40: Color = Color(0xFF6650A4)

val PurpleGrey40: Color = Color(0xFF625B71)

val Pink40: Color = Color(0xFF7D5260)
