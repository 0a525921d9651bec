/*
 * Hosts the wallet's only activity. It holds the splash screen while a push token is requested,
 * signs in to Firebase anonymously and sets WalletApp as its content. WalletApp keeps its UI state
 * in remembered values and shows one screen per composition: password setup, login, registration,
 * settings or the tabbed main view, in that order of precedence, with three dialogs layered on
 * top. Phrases are stored encrypted in the prefs_seguras preferences and decrypted into
 * listaFrases; walletActualIdx picks the active one and is mirrored to current_idx. Each top-level
 * function after WalletApp applies one state change, such as activating a wallet.
 */
package com.app.lutiwallet

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import com.app.lutiwallet.pantallas.ConfigScreen
import com.app.lutiwallet.pantallas.CrearPasswordScreen
import com.app.lutiwallet.pantallas.LoginScreen
import com.app.lutiwallet.pantallas.RegistroScreen
import com.app.lutiwallet.pantallas.verificarPassword
import com.app.lutiwallet.ui.theme.LutiWalletTheme
import com.app.lutiwallet.viewmodel.WalletViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivity : FragmentActivity() {
    /**
     * A new view model is made by each activity instance and is not obtained through a provider,
     * so its state lasts only as long as this activity object.
     */
    private val viewModel = WalletViewModel()
    // The splash stays until the push token has arrived.
    private var tokenListo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, which the splash-screen library
        // needs for it to take effect.
        installSplashScreen().setKeepOnScreenCondition(TaskListenerAdapter(this, 0))
        super.onCreate(savedInstanceState)
        // Sign-in and the token request start before the content is set, so they run while the
        // first composition happens.
        ingresarYPedirToken()
        setContent { LutiWalletTheme { WalletContent(viewModel) } }
    }

    /** Ingresa a Firebase (anónimo) y pide el token de push del dispositivo. */
    private fun ingresarYPedirToken() {
        // firebaseAuthReady is true only after a successful sign-in; WalletApp collects it to
        // restart its token-saving effect.
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener { task ->
            viewModel.firebaseAuthReady.value = task.isSuccessful
        }
        // On failure the listener still sets tokenListo, so the splash screen is released even
        // when no token arrives.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> DispatchLambda(this, 0).invoke(token) }
            .addOnFailureListener { tokenListo = true }
    }

    companion object {
        @JvmStatic
        fun markTokenReady(activity: MainActivity, @Suppress("UNUSED_PARAMETER") token: String): Any {
            activity.tokenListo = true
            return Unit
        }

        @JvmStatic
        fun isWaitingForToken(activity: MainActivity): Boolean = !activity.tokenListo
    }
}

@Composable
fun WalletContent(viewModel: WalletViewModel) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        WalletApp(viewModel)
    }
}

/** Las frases de las cuentas, en orden, descifradas de "frase_segura_<dirección>". */
private fun cargarFrases(prefs: SharedPreferences): List<String> =
    (prefs.getString("lista_direcciones", "") ?: "").split(",").filter { it.isNotBlank() }.mapNotNull { dir ->
        try { LutiCryptoManager.decrypt(prefs.getString("frase_segura_$dir", "") ?: "") } catch (e: Exception) { null }
    }

/** Textos de la interfaz por idioma; las claves que faltan usan el texto en español de cada pantalla. */
fun textosPara(idioma: String): Map<String, String> = if (idioma != "en") emptyMap() else mapOf(
    "nav_billetera" to "Wallet", "nav_tokens" to "Tokens", "nav_conversion" to "Conversion",
    "nav_staking" to "Staking", "nav_chat" to "Messages", "balance" to "Balance", "en_wallet" to "In wallet",
    "enviar" to "Send", "recibir" to "Receive", "swap" to "Swap", "favoritos" to "Favourites",
    "historial" to "History", "populares" to "Popular", "resultados" to "Results",
    "sin_resultados" to "No results", "tokens" to "Tokens", "volver" to "Back", "configuracion" to "Settings"
)

@Composable
fun WalletApp(viewModel: WalletViewModel) {
    val context = LocalContext.current
    // Phrases, the password hash, the current index and the language all come from this one
    // private preferences file, which is opened once per composition.
    val prefsSeguras = remember { context.getSharedPreferences("prefs_seguras", Context.MODE_PRIVATE) }
    // Password setup is shown only until a pass_hash entry exists.
    val passCreada = remember { mutableStateOf(prefsSeguras.contains("pass_hash")) }
    // Remembered and starting at false, so login is asked for again each time WalletApp enters the
    // composition.
    val isAuthenticated = remember { mutableStateOf(false) }
    val listaFrases = remember { mutableStateListOf<String>().apply { addAll(cargarFrases(prefsSeguras)) } }
    // Index into listaFrases, restored from current_idx, defaulting to 0.
    val walletActualIdx = remember { mutableStateOf(prefsSeguras.getInt("current_idx", 0)) }
    val mostrandoRegistro = remember { mutableStateOf(false) }
    val mostrarConfig = remember { mutableStateOf(false) }
    val fraseRecienGenerada = remember { mutableStateOf<String?>(null) }
    val tabSeleccionada = remember { mutableIntStateOf(0) }
    val idioma = remember { mutableStateOf(prefsSeguras.getString("idioma", "es") ?: "es") }
    // Rebuilt only when idioma changes.
    val textos = remember(idioma.value) { textosPara(idioma.value) }
    val updateUrl = remember { mutableStateOf<String?>(null) }
    val descargando = remember { mutableStateOf(false) }
    val ojoFrase = remember { mutableStateOf(false) }
    val pedirPassParaFrase = remember { mutableStateOf(false) }
    val passConfirmInput = remember { mutableStateOf("") }
    val errorPassConfirm = remember { mutableStateOf(false) }
    val firebaseAuthReady = viewModel.firebaseAuthReady.collectAsState()

    // An index out of range falls back to the first phrase, or to an empty phrase when there are
    // none; for example, index 5 with 3 phrases gives the first phrase.
    val fraseActiva = listaFrases.getOrNull(walletActualIdx.value) ?: listaFrases.firstOrNull() ?: ""
    val direccionActiva = remember(fraseActiva) {
        // Keyed on the phrase, so key derivation with 2048 PBKDF2 rounds runs only when the phrase
        // changes and not on every recomposition.
        if (fraseActiva.isEmpty()) "No creada" else SolanaUtils.direccionDesdeFrase(fraseActiva)
    }

    // Versión obligatoria: si el servicio anuncia una más nueva, se muestra el aviso.
    LaunchedEffect(Unit) {
        // The check runs on the IO dispatcher, and any exception counts as no update, so a failed
        // check never shows the dialog.
        val url = withContext(Dispatchers.IO) { try { UpdateManager.buscarActualizacion() } catch (e: Exception) { null } }
        if (url != null) DispatchLambda(updateUrl, 1).invoke(url)
    }
    // Restarts whenever the active address or auth readiness changes, so it runs again once
    // sign-in finishes.
    LaunchedEffect(direccionActiva, firebaseAuthReady.value) {
        saveFcmToken(direccionActiva, firebaseAuthReady)
    }

    when {
        // The first true branch wins: no password, then not logged in, then no phrases or
        // registration requested, then settings, then the main view.
        !passCreada.value -> CrearPasswordScreen { StateProviderLambda(passCreada, 6)() }
        !isAuthenticated.value -> LoginScreen({ StateProviderLambda(isAuthenticated, 4)() }, "LUTIWALLET", "Ingresá tu contraseña")
        // Registration also opens by itself whenever listaFrases becomes empty.
        listaFrases.isEmpty() || mostrandoRegistro.value -> RegistroScreen(
            listaFrases,
            { frase: String, idx: Int ->
                recargarFrases(prefsSeguras, listaFrases)
                // The list is reloaded from preferences before the wallet is activated, so the
                // index passed in refers to the new list.
                PreferencesCallbackLambda(prefsSeguras, walletActualIdx, mostrandoRegistro, tabSeleccionada, mostrarConfig, fraseRecienGenerada).invoke(frase, idx)
            },
            { idx: Int ->
                recargarFrases(prefsSeguras, listaFrases)
                DeferredInitLambda(prefsSeguras, walletActualIdx, mostrandoRegistro, tabSeleccionada, mostrarConfig).invoke(idx)
            }
        )
        // The language callback only sets idioma, which in turn rebuilds textos.
        mostrarConfig.value -> ConfigScreen(
            direccionActiva, fraseActiva, textos,
            { StateProviderLambda(mostrarConfig, 5)() },
            { nuevo: String -> idioma.value = nuevo }
        )
        else -> Scaffold(
            containerColor = Color.Black,
            contentColor = Color.White,
            bottomBar = {
                NavigationBar(containerColor = Color(0xFF111111)) {
                    WalletNavigationBarContent(tabSeleccionada, textos).invoke(this)
                }
            }
        ) { innerPadding ->
            WalletTabContent(
                viewModel, direccionActiva, fraseActiva, listaFrases, textos, tabSeleccionada,
                walletActualIdx, prefsSeguras, mostrandoRegistro, isAuthenticated, mostrarConfig
            ).invoke(innerPadding)
        }
    }

    // La frase recién generada se muestra hasta que el usuario confirma que la guardó.
    if (fraseRecienGenerada.value != null) {
        // Its dismiss handler is empty, so only the confirm button clears the phrase and closes
        // it.
        AlertDialog(
            onDismissRequest = { },
            title = ComposableSingletonsMainActivity.guardaTuFraseTitle,
            text = { FraseRecienGeneradaContent(fraseRecienGenerada).invoke() },
            confirmButton = { SeedPhraseDismissDialog(fraseRecienGenerada)() }
        )
    }

    // Actualización obligatoria: no se puede cerrar.
    if (updateUrl.value != null) {
        // Its text slot holds SeedPhraseSection with the active phrase, its visibility flag and
        // the password-prompt state.
        AlertDialog(
            onDismissRequest = { SupplierLambda(0)() },
            title = ComposableSingletonsMainActivity.nuevaVersionTitle,
            text = {
                SeedPhraseSection(
                    fraseActiva, ojoFrase, prefsSeguras, direccionActiva,
                    pedirPassParaFrase, passConfirmInput, errorPassConfirm
                )
            },
            confirmButton = { UpdateDialogButton(context, descargando, updateUrl)() },
            containerColor = Color(0xFF1A1A1A)
        )
    }

    // Antes de mostrar la frase se pide la contraseña de acceso.
    if (pedirPassParaFrase.value) {
        // Shown while pedirPassParaFrase is true.
        AlertDialog(
            onDismissRequest = { ProviderLambda(pedirPassParaFrase, passConfirmInput, errorPassConfirm, 1)() },
            title = ComposableSingletonsMainActivity.verificarIdentidadTitle,
            text = { PassConfirmField(passConfirmInput, errorPassConfirm)() },
            confirmButton = {
                TextButton(
                    onClick = {
                        if (verificarPassword(prefsSeguras, passConfirmInput.value)) {
                            // Only a matching password reveals the phrase; the prompt closes and
                            // its input is cleared.
                            ojoFrase.value = true
                            pedirPassParaFrase.value = false
                            passConfirmInput.value = ""
                        } else {
                            // On a wrong password the prompt stays open and the typed text is
                            // kept.
                            errorPassConfirm.value = true
                        }
                    },
                    content = ComposableSingletonsMainActivity.confirmarLabel
                )
            },
            dismissButton = { ResetPassPromptDialog(pedirPassParaFrase, passConfirmInput, errorPassConfirm)() }
        )
    }
}

/** RegistroScreen guarda las cuentas; la lista en memoria se vuelve a leer de ahí. */
private fun recargarFrases(prefs: SharedPreferences, listaFrases: SnapshotStateList<String>) {
    // The whole list is replaced and not merged, so its order always matches the stored address
    // list.
    listaFrases.clear()
    listaFrases.addAll(cargarFrases(prefs))
}

/** Billetera generada: queda activa y su frase se muestra una vez. */
fun onWalletGenerated(
    prefsSeguras: SharedPreferences, walletActualIdx: MutableState<Int>, mostrandoRegistro: MutableState<Boolean>,
    tabSeleccionada: MutableState<Int>, mostrarConfig: MutableState<Boolean>, fraseRecienGenerada: MutableState<String?>,
    frase: String, idx: Int
): Any {
    // The wallet is activated first; setting fraseRecienGenerada then opens WalletApp's dialog
    // that shows the new phrase.
    activateWallet(prefsSeguras, walletActualIdx, mostrandoRegistro, tabSeleccionada, mostrarConfig, idx)
    fraseRecienGenerada.value = frase
    return Unit
}

/** Billetera nueva o importada: la cuenta [idx] queda activa y se vuelve a la billetera. */
fun activateWallet(
    prefsSeguras: SharedPreferences, walletActualIdx: MutableState<Int>, mostrandoRegistro: MutableState<Boolean>,
    tabSeleccionada: MutableState<Int>, mostrarConfig: MutableState<Boolean>, idx: Int
): Any {
    walletActualIdx.value = idx
    // apply() writes the index in the background, so it survives a restart without blocking the
    // UI.
    prefsSeguras.edit().putInt("current_idx", idx).apply()
    // Clearing both flags and resetting the tab makes WalletApp's screen choice fall through to
    // the main view on its first tab.
    mostrandoRegistro.value = false
    mostrarConfig.value = false
    tabSeleccionada.value = 0
    return Unit
}

/** Hay una versión nueva: se guarda la URL de su APK. */
fun onUpdateAvailable(updateUrl: MutableState<String?>, url: String): Any {
    updateUrl.value = url
    return Unit
}

/** Cierra el pedido de contraseña y limpia su estado. */
fun dismissPassPrompt(pedirPass: MutableState<Boolean>, passInput: MutableState<String>, errorPass: MutableState<Boolean>): Any =
    WalletAppPassPromptActions.cancelPassPrompt(pedirPass, passInput, errorPass)

/** El aviso de actualización obligatoria no se cierra. */
fun ignoreUpdateDismiss(): Any = Unit

/**
 * Like the other setters here, it returns Unit typed as Any.
 */
fun markAuthenticated(isAuthenticated: MutableState<Boolean>): Any {
    isAuthenticated.value = true
    return Unit
}

fun closeConfig(mostrarConfig: MutableState<Boolean>): Any {
    mostrarConfig.value = false
    return Unit
}

fun markPassCreated(passCreada: MutableState<Boolean>): Any {
    passCreada.value = true
    return Unit
}
