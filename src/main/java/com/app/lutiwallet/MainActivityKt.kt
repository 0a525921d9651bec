package com.app.lutiwallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountBalanceWallet
import androidx.compose.material.icons.rounded.Chat
import androidx.compose.material.icons.rounded.CurrencyExchange
import androidx.compose.material.icons.rounded.Savings
import androidx.compose.material.icons.rounded.Token
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsMainActivity {

	internal var lambda_1: @Composable () -> Unit = {
		Icon(Icons.Rounded.AccountBalanceWallet, null)
	}

	internal var lambda_2: @Composable () -> Unit = {
		Icon(Icons.Rounded.Token, null)
	}

	internal var lambda_3: @Composable () -> Unit = {
		Icon(Icons.Rounded.CurrencyExchange, null)
	}

	internal var lambda_4: @Composable () -> Unit = {
		Icon(Icons.Rounded.Savings, null)
	}

	internal var lambda_5: @Composable () -> Unit = {
		Icon(Icons.Rounded.Chat, null)
	}

	internal var lambda_6: @Composable () -> Unit = {
		// The label is a literal Spanish string. Changing the wording here changes
		// what is displayed.
		Text("Nueva versión disponible", color = Color.Yellow, fontWeight = FontWeight.Bold)
	}

	internal var lambda_7: @Composable RowScope.() -> Unit = {
		Text("CONFIRMAR", color = Color.Black, fontWeight = FontWeight.Bold)
	}

	internal var lambda_8: @Composable RowScope.() -> Unit = {
		Text("Cancelar", color = Color.Gray)
	}

	internal var lambda_9: @Composable () -> Unit = {
		Text("Verificá tu identidad", color = Color.White, fontWeight = FontWeight.Bold)
	}

	internal var lambda_10: @Composable () -> Unit = {
		Text("Contraseña incorrecta", color = Color.Red)
	}

	internal var lambda_11: @Composable () -> Unit = {
		Text("Contraseña")
	}

	internal var lambda_12: @Composable RowScope.() -> Unit = {
		Text("OK")
	}

	internal var lambda_13: @Composable () -> Unit = {
		Text("Guarda tu Frase")
	}
}
