// Stands for androidx.biometric (BiometricManager, BiometricPrompt) on a device without biometric
// hardware: canAuthenticate reports BIOMETRIC_ERROR_NO_HARDWARE, and authenticate() reports
// ERROR_HW_NOT_PRESENT to the callback on its executor, so the caller takes its password path.
package androidx.biometric

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

class BiometricManager private constructor() {
    object Authenticators {
        const val BIOMETRIC_STRONG = 0x000F
    }

    @Suppress("UNUSED_PARAMETER")
    fun canAuthenticate(authenticators: Int): Int = BIOMETRIC_ERROR_NO_HARDWARE

    companion object {
        const val BIOMETRIC_SUCCESS = 0
        const val BIOMETRIC_ERROR_NO_HARDWARE = 12
        @JvmStatic fun from(context: Context) = BiometricManager()
    }
}

class BiometricPrompt(activity: FragmentActivity, private val executor: Executor, private val callback: AuthenticationCallback) {
    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        open fun onAuthenticationSucceeded(result: AuthenticationResult) {}
    }

    class AuthenticationResult internal constructor()

    class PromptInfo private constructor(val title: CharSequence, val subtitle: CharSequence?, val negativeButtonText: CharSequence?) {
        class Builder {
            private var title: CharSequence = ""
            private var subtitle: CharSequence? = null
            private var negative: CharSequence? = null
            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setSubtitle(subtitle: CharSequence?) = apply { this.subtitle = subtitle }
            fun setNegativeButtonText(text: CharSequence) = apply { negative = text }
            /**
             * This builds even without a title or negative text, whereas the library's build()
             * throws IllegalArgumentException when either is missing.
             */
            fun build() = PromptInfo(title, subtitle, negative)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun authenticate(info: PromptInfo) {
        executor.execute { callback.onAuthenticationError(ERROR_HW_NOT_PRESENT, "No biometric hardware") }
    }

    companion object {
        const val ERROR_HW_NOT_PRESENT = 12
    }
}
