package com.app.lutiwallet.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed palette used when the dynamic colour schemes are not applied.
 */
val Purple80: Color = Color(4291869951L)

val PurpleGrey80: Color = Color(4291609308L)

val Pink80: Color = Color(4293900488L)

val Purple40: Color = Color(4284895396L)

val PurpleGrey40: Color = Color(4284636017L)

val Pink40: Color = Color(4286403168L)
