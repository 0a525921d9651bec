// Stands for androidx.core.splashscreen.SplashScreen: the device screen (stubs.DeviceScreen) covers
// the activity's content with a plain splash while the keep-on-screen condition holds, asking it
// again each frame.
package androidx.core.splashscreen

import android.app.Activity
import java.util.WeakHashMap

class SplashScreen private constructor(private val activity: Activity) {
    fun interface KeepOnScreenCondition { fun shouldKeepOnScreen(): Boolean }

    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) { synchronized(conditions) { conditions[activity] = condition } }

    companion object {
        internal val conditions = WeakHashMap<Activity, KeepOnScreenCondition>()
        /**
         * Switches no theme, where the library applies the activity's postSplashScreenTheme.
         */
        @JvmStatic fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
