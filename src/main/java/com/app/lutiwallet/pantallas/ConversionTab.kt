/*
 * Converts between SOL and a chosen fiat currency on one screen. tasaFiat fetches how many units
 * of a currency one dollar buys, and a LaunchedEffect runs it again whenever the currency changes.
 * The SOL price in that currency is precioUsd times that rate. Only one text field is shown at a
 * time, chosen by the solAFiat direction, and the result is recomputed from that field's text on
 * every recomposition. toggleConversion and ConversionCurrencyActions.selectCurrency update the
 * shared states and clear the amount whose unit has just changed.
 */
package com.app.lutiwallet.pantallas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SwapVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.lutiwallet.utils.LutiHttpClient
import com.app.lutiwallet.utils.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Cuántas unidades de [moneda] vale un dólar, según el servicio de cotizaciones. */
suspend fun tasaFiat(moneda: String): Double = withContext(Dispatchers.IO) {
    // USD skips the request, since the base is already the dollar. Any other code is read as a
    // numeric field of the JSON response; a code missing from it makes getDouble throw, and
    // ConversionTab catches that.
    if (moneda == "USD") 1.0 else JSONObject(LutiHttpClient.get("/fiat/rates?base=USD")).getDouble(moneda)
}

/**
 * Conversión entre SOL y la moneda elegida con el precio de SOL en dólares: se escribe en un
 * campo (SOL o la moneda) y el botón del medio cambia el sentido.
 */
@Composable
fun ConversionTab(saldo: Double, precioUsd: Double, textos: Map<String, String>) {
    val montoSol = remember { mutableStateOf("") }
    val montoFiat = remember { mutableStateOf("") }
    val solAFiat = remember { mutableStateOf(true) }
    val moneda = remember { mutableStateOf("USD") }
    val menuMoneda = remember { mutableStateOf(false) }
    // Starts at 1.0, which is already right for the initial USD before any fetch completes.
    val tasa = remember { mutableStateOf(1.0) }

    // Keyed on the currency code, so picking another cancels a pending fetch and starts a new one.
    // Any failure sets the rate to 0, which makes precioSolFiat 0 and every fiat figure below show
    // 0.
    LaunchedEffect(moneda.value) {
        tasa.value = try { tasaFiat(moneda.value) } catch (e: Exception) { 0.0 }
    }
    // Precio de 1 SOL en la moneda elegida; 0 mientras no se conoce
    val precioSolFiat = precioUsd * tasa.value

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(textos["conversion"] ?: "CONVERSIÓN", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        // The balance is multiplied by the price in the chosen currency; for example, 2.5 SOL at
        // 150 gives 375.
        Text(
            "Saldo: ${format(saldo, 4)} SOL ≈ ${format(saldo * precioSolFiat, 2)} ${moneda.value}",
            color = Color.Gray, fontSize = 12.sp
        )
        Text("1 SOL = ${format(precioSolFiat, 2)} ${moneda.value}", color = Color.Yellow, fontSize = 14.sp)

        Box {
            OutlinedButton(onClick = { ScreenActionInvoker(menuMoneda, 25)() }) { Text(moneda.value + " ▾", color = Color.White) }
            DropdownMenu(expanded = menuMoneda.value, onDismissRequest = { ScreenActionInvoker(menuMoneda, 26)() }) {
                // Each code in MONEDAS_FIAT becomes one menu entry.
                MONEDAS_FIAT.forEach { codigo ->
                    DropdownMenuItem(text = { Text(codigo) }, onClick = { ScreenDataInvoker(codigo, moneda, menuMoneda, montoFiat, 4)() })
                }
            }
        }

        // The hidden field is not composed, but its text stays in its state until a flip or a
        // currency change clears it.
        if (solAFiat.value) {
            OutlinedTextField(
                value = montoSol.value,
                onValueChange = { ScreenCallback(montoSol, 5)(it) },
                label = ConversionTabComposableSingletons.cantidadSolLabel,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            OutlinedTextField(
                value = montoFiat.value,
                onValueChange = { ScreenCallback(montoFiat, 6)(it) },
                label = { Text("Cantidad en ${moneda.value}", color = Color.Yellow) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Hands over the current direction and the field that becomes visible after the flip:
        // montoFiat when going from SOL to fiat, montoSol the other way.
        IconButton(onClick = { ToggleAction(solAFiat.value, solAFiat, if (solAFiat.value) montoFiat else montoSol)() }) {
            Icon(Icons.Rounded.SwapVert, "Invertir", tint = Color.Yellow)
        }

        // Un texto que no es un número no convierte a nada
        val resultado = if (solAFiat.value) {
            // SOL to fiat multiplies, so 2 SOL at 150 gives 300. There is no guard on the price
            // here, so an unknown rate shows 0 rather than a dash.
            montoSol.value.toDoubleOrNull()?.let { "${format(it * precioSolFiat, 2)} ${moneda.value}" }
        } else {
            // Fiat to SOL divides, so a zero price yields no result instead of a division by zero.
            // For example, 300 at a price of 150 gives 2, passed to format with six places.
            montoFiat.value.toDoubleOrNull()?.takeIf { precioSolFiat > 0 }?.let { "${format(it / precioSolFiat, 6)} SOL" }
        }
        Text(resultado ?: "—", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * These setters return Unit typed as Any, as the other handlers in this file do.
 */
fun openConversionMenu(menuMoneda: MutableState<Boolean>): Any { menuMoneda.value = true; return Unit }

fun closeConversionMenu(menuMoneda: MutableState<Boolean>): Any { menuMoneda.value = false; return Unit }

fun onMontoSolChange(montoSol: MutableState<String>, texto: String): Any { montoSol.value = texto; return Unit }

fun onMontoFiatChange(montoFiat: MutableState<String>, texto: String): Any { montoFiat.value = texto; return Unit }

/** Cambia el sentido de la conversión y vacía el campo que pasa a usarse. */
fun toggleConversion(solAFiat: Boolean, sentido: MutableState<Boolean>, montoNuevo: MutableState<String>): Any {
    // Flips from the snapshot passed in by the caller, not from sentido's current value, so a
    // stale snapshot sets the same direction again.
    sentido.value = !solAFiat
    montoNuevo.value = ""
    return Unit
}

object ConversionCurrencyActions {
    /** Elige la moneda, cierra el menú y vacía el monto en la moneda anterior. */
    @JvmStatic
    fun selectCurrency(codigo: String, moneda: MutableState<String>, menuMoneda: MutableState<Boolean>, montoFiat: MutableState<String>): Any {
        moneda.value = codigo
        menuMoneda.value = false
        // The SOL amount is left as it is, because its meaning does not depend on the currency.
        montoFiat.value = ""
        return Unit
    }
}
