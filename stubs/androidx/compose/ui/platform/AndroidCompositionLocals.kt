// Stands for Compose on Android's LocalContext and LocalConfiguration (androidx.compose.ui.platform):
// the device screen (stubs.DeviceScreen) provides them from the activity whose content it shows.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }
