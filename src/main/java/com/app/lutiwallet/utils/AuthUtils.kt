/*
 * Runs a strong-biometric check on a FragmentActivity and reports the outcome through two
 * callbacks. Availability is checked first, so the system prompt only opens when strong biometrics
 * can be used.
 */
package com.app.lutiwallet.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.app.lutiwallet.SupplierLambda

/**
 * Pide la huella con el aviso biométrico del sistema. Sin hardware o sin huellas registradas
 * llama enseguida a [onError], y el ingreso sigue por contraseña.
 */
fun authenticateWithBiometrics(
    activity: FragmentActivity,
    onSuccess: () -> Unit,
    onError: () -> Unit = { SupplierLambda(1)() }
) {
    // Any status other than success, such as no hardware or nothing enrolled, counts as
    // unavailable.
    val disponible = BiometricManager.from(activity)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    if (!disponible) {
        onError()
        return
    }
    // A finger that doesn't match calls onAuthenticationFailed, which is not overridden here, so
    // the prompt stays open. Cancelling or pressing the password button arrives as an error and
    // runs onError.
    val prompt = BiometricPrompt(activity, activity.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError()
    })
    prompt.authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("LutiWallet")
            .setSubtitle("Ingresá con tu huella")
            .setNegativeButtonText("Usar contraseña")
            .build()
    )
}

/** Sin respuesta para el error: el usuario sigue en la pantalla de ingreso. */
fun ignoreBiometricError(): Any = Unit
