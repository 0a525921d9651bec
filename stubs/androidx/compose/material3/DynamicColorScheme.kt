// Stands for Compose on Android's dynamicLightColorScheme / dynamicDarkColorScheme
// (androidx.compose.material3): colour schemes built from the device's system palette
// (android.R.color.system_accent1..3 and system_neutral1..2 tones).
package androidx.compose.material3

import android.R.color.*
import android.content.Context
import androidx.compose.ui.graphics.Color

private fun Context.tone(id: Int) = Color(getColor(id))

fun dynamicLightColorScheme(context: Context): ColorScheme {
    val c = context
    // Roles not passed here, such as inversePrimary, inverseSurface and outlineVariant, keep
    // lightColorScheme's baseline values, while Compose's own function takes them from the system
    // palette too.
    return lightColorScheme(
        primary = c.tone(system_accent1_600), onPrimary = c.tone(system_accent1_0),
        primaryContainer = c.tone(system_accent1_100), onPrimaryContainer = c.tone(system_accent1_900),
        secondary = c.tone(system_accent2_600), onSecondary = c.tone(system_accent2_0),
        secondaryContainer = c.tone(system_accent2_100), onSecondaryContainer = c.tone(system_accent2_900),
        tertiary = c.tone(system_accent3_600), onTertiary = c.tone(system_accent3_0),
        tertiaryContainer = c.tone(system_accent3_100), onTertiaryContainer = c.tone(system_accent3_900),
        background = c.tone(system_neutral1_10), onBackground = c.tone(system_neutral1_900),
        surface = c.tone(system_neutral1_10), onSurface = c.tone(system_neutral1_900),
        surfaceVariant = c.tone(system_neutral2_100), onSurfaceVariant = c.tone(system_neutral2_700),
        outline = c.tone(system_neutral2_500),
    )
}

fun dynamicDarkColorScheme(context: Context): ColorScheme {
    val c = context
    // As above, unset roles keep darkColorScheme's baseline values.
    return darkColorScheme(
        primary = c.tone(system_accent1_200), onPrimary = c.tone(system_accent1_800),
        primaryContainer = c.tone(system_accent1_700), onPrimaryContainer = c.tone(system_accent1_100),
        secondary = c.tone(system_accent2_200), onSecondary = c.tone(system_accent2_800),
        secondaryContainer = c.tone(system_accent2_700), onSecondaryContainer = c.tone(system_accent2_100),
        tertiary = c.tone(system_accent3_200), onTertiary = c.tone(system_accent3_800),
        tertiaryContainer = c.tone(system_accent3_700), onTertiaryContainer = c.tone(system_accent3_100),
        background = c.tone(system_neutral1_900), onBackground = c.tone(system_neutral1_100),
        surface = c.tone(system_neutral1_900), onSurface = c.tone(system_neutral1_100),
        surfaceVariant = c.tone(system_neutral2_700), onSurfaceVariant = c.tone(system_neutral2_200),
        outline = c.tone(system_neutral2_400),
    )
}
