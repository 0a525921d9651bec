// Stands for androidx.activity.compose.setContent: puts the activity's composable content on the
// device screen (stubs.DeviceScreen) instead of an Android window.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import stubs.DeviceScreen

/**
 * parent is ignored here, whereas the library uses it as the composition's parent.
 */
@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) =
    DeviceScreen.show(this, content)
