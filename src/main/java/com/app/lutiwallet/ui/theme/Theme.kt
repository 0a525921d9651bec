/*
 * Builds the app's Material 3 theme. On API 31 and later, with dynamicColor, it takes the system's
 * dynamic scheme; otherwise it takes the fixed purple and pink schemes from Color.kt. It then
 * wraps the content in MaterialTheme with Typography.
 */
package com.app.lutiwallet.ui.theme

import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * Only primary, secondary and tertiary are set here; every other role keeps the Material 3
 * defaults.
 */
private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

/**
 * The theme follows the system night mode unless darkTheme is passed.
 */
@Composable
fun LutiWalletTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Dynamic colour needs API 31 or later. On older devices, or when dynamicColor is false, the
    // fixed dark or light scheme applies.
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= 31) {
        // The Context is read only in this branch, because only the dynamic schemes need it.
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else if (darkTheme) {
        DarkColorScheme
    } else {
        LightColorScheme
    }
    // For example, API 30 with night mode on gets DarkColorScheme even when dynamicColor is true.
    MaterialTheme(colorScheme = colorScheme, typography = Typography, content = content)
}
