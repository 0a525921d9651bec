/*
 * Lays out the wallet screen's top bar: a title block that opens the account menu, a settings
 * button, a fiat currency picker, and a refresh button that shows a spinner while cargando is
 * true. The menus open and close through small invoker objects that are given the caller's state
 * holders and an integer argument. Items in the account menu set menuExpandido directly. The
 * account menu lists one entry per phrase, followed by Nueva cuenta and Bloquear, and each item
 * runs its callback before closing. Every State read here recomposes the row when it changes.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.content.SharedPreferences
import com.app.lutiwallet.modelo.Transaccion
import com.app.lutiwallet.viewmodel.WalletViewModel

/**
 * Header row for the wallet screen. The caller owns the menu and currency state holders; this
 * composable only sets them to true or false and reads the selected fiat. Wallet switching,
 * creation and locking go back through callbacks.
 */
@Composable
fun BilleteraHeaderRow(
    listaFrases: List<String>,
    menuExpandido: MutableState<Boolean>,
    walletActualIdx: Int,
    onAbrirConfig: () -> Unit,
    menuMonedaExpandido: MutableState<Boolean>,
    fiatSeleccionada: MutableState<String>,
    prefsSeguras: SharedPreferences,
    viewModel: WalletViewModel,
    context: Context,
    direccionActiva: String,
    historialTotal: List<Transaccion>,
    cargando: State<Boolean>,
    onNuevaCuenta: () -> Unit,
    onBloquear: () -> Unit,
    onCambiarWallet: (Int) -> Unit
) {
    // SpaceBetween pushes the title block to the start and the button group to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // -------- HEADER --------
        Column(
            modifier = Modifier
                .clickable {
                    // With no phrases the header does not react to taps, so the account menu,
                    // including "Nueva cuenta" and "Bloquear", cannot be opened from here.
                    ListActionInvoker(listaFrases, menuExpandido, 0).invoke()
                }
        ) {
            // The title belongs to the clickable column, so tapping the name itself also opens the
            // account menu when phrases exist.
            Text("LUTIWALLET", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)

            // With no phrases, only the title shows and there is no account label.
            if (listaFrases.isNotEmpty()) {
                // walletActualIdx is zero-based, so index 0 shows "Cuenta 1". This matches the
                // index + 1 labels in the account menu.
                Text(
                    text = "Cuenta ${walletActualIdx + 1} ▾",
                    color = Color.Yellow,
                    fontSize = 11.sp
                )
            }
        }

        // The buttons keep a fixed order, settings, currency and refresh, with 8 dp gaps between
        // them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // onAbrirConfig is passed straight through, and the button shows a text label rather
            // than an icon.
            IconButton(
                onClick = onAbrirConfig,
                modifier = Modifier.background(Color.White.copy(alpha = 0.05f), CircleShape)
            ) { Text("Configuración") }

            Spacer(modifier = Modifier.width(8.dp))

            // The Box anchors the currency DropdownMenu to the currency chip, so the menu opens
            // beside it.
            Box {
                Surface(
                    onClick = { ScreenActionInvoker(menuMonedaExpandido, 1).invoke() },
                    shape = RoundedCornerShape(12),
                    color = Color.White.copy(alpha = 0.05f),
                    border = BorderStroke(0.5.dp, Color.White.copy(alpha = 0.1f))
                ) {
                    // fiatSeleccionada is read during composition, so this label changes as soon
                    // as a currency is picked.
                    Text(fiatSeleccionada.value)
                }
                // menuMonedaExpandido is read on every composition. The chip's click sets it
                // through one invoker, and dismissing goes through another invoker with a
                // different integer argument.
                DropdownMenu(
                    expanded = menuMonedaExpandido.value,
                    onDismissRequest = { ScreenActionInvoker(menuMonedaExpandido, 2).invoke() }
                ) {
                    // One item per entry of MONEDAS_FIAT, in that order. Each click goes through
                    // an invoker that is given the code, the preferences, the selected-currency
                    // holder and the menu holder.
                    MONEDAS_FIAT.forEach { moneda ->
                        DropdownMenuItem(
                            text = { Text(moneda) },
                            onClick = { ScreenDataInvoker(moneda, prefsSeguras, fiatSeleccionada, menuMonedaExpandido, 1).invoke() }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Refresh uses the active address and history passed in on this composition, with an
            // empty completion callback.
            IconButton(
                onClick = {
                    viewModel.refreshAll(context, direccionActiva, historialTotal) {}
                },
                modifier = Modifier.background(Color.White.copy(alpha = 0.05f), CircleShape)
            ) {
                // While cargando is true, a spinner takes the place of the label.
                if (cargando.value) CircularProgressIndicator() else Text("Actualizar")
            }
        }

        // Closes on dismiss or after any item is chosen.
        DropdownMenu(
            expanded = menuExpandido.value,
            onDismissRequest = { ScreenActionInvoker(menuExpandido, 3).invoke() }
        ) {
            // Each item passes its position in listaFrases to onCambiarWallet, so that position is
            // the wallet index. The callback runs before the menu is closed.
            listaFrases.forEachIndexed { index, _ ->
                DropdownMenuItem(
                    text = { Text(text = "Cuenta ${index + 1}") },
                    onClick = {
                        onCambiarWallet(index)
                        menuExpandido.value = false
                    }
                )
            }
            // The divider separates the per-account entries from the two fixed actions below it.
            HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
            // Nueva cuenta and Bloquear always follow the account entries, however many phrases
            // there are.
            DropdownMenuItem(
                text = { Text("Nueva cuenta") },
                onClick = { onNuevaCuenta(); menuExpandido.value = false }
            )
            DropdownMenuItem(
                text = { Text("Bloquear") },
                onClick = { onBloquear(); menuExpandido.value = false }
            )
        }
    }
}
