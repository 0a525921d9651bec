/*
 * Holds fixed composable lambdas that the wallet's screens reuse: the five bottom-tab icons, and
 * the titles and button labels of its dialogs. They are created once in this object instead of
 * inside each composition. The labels of type RowScope are for button content slots, and the
 * others are for title and text slots. WalletApp uses guardaTuFraseTitle, nuevaVersionTitle,
 * verificarIdentidadTitle and confirmarLabel in its three dialogs.
 */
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

	/**
	 * A null content description marks each tab icon as decorative for accessibility.
	 */
	internal var billeteraTabIcon: @Composable () -> Unit = {
		Icon(Icons.Rounded.AccountBalanceWallet, null)
	}

	internal var tokensTabIcon: @Composable () -> Unit = {
		Icon(Icons.Rounded.Token, null)
	}

	internal var conversionTabIcon: @Composable () -> Unit = {
		Icon(Icons.Rounded.CurrencyExchange, null)
	}

	internal var stakingTabIcon: @Composable () -> Unit = {
		Icon(Icons.Rounded.Savings, null)
	}

	internal var chatTabIcon: @Composable () -> Unit = {
		Icon(Icons.Rounded.Chat, null)
	}

	/**
	 * Title of the mandatory-update dialog, drawn in bold yellow.
	 */
	internal var nuevaVersionTitle: @Composable () -> Unit = {
		// The label is a literal Spanish string. Changing the wording here changes
		// what is displayed.
		Text("Nueva versión disponible", color = Color.Yellow, fontWeight = FontWeight.Bold)
	}

	/**
	 * It has a RowScope receiver because it fills a TextButton's content slot, as in the confirm
	 * button of WalletApp's password prompt.
	 */
	internal var confirmarLabel: @Composable RowScope.() -> Unit = {
		Text("CONFIRMAR", color = Color.Black, fontWeight = FontWeight.Bold)
	}

	internal var cancelarLabel: @Composable RowScope.() -> Unit = {
		Text("Cancelar", color = Color.Gray)
	}

	internal var verificarIdentidadTitle: @Composable () -> Unit = {
		Text("Verificá tu identidad", color = Color.White, fontWeight = FontWeight.Bold)
	}

	/**
	 * Shown in red when the password entered in a prompt does not match.
	 */
	internal var contrasenaIncorrectaText: @Composable () -> Unit = {
		Text("Contraseña incorrecta", color = Color.Red)
	}

	internal var contrasenaLabel: @Composable () -> Unit = {
		Text("Contraseña")
	}

	internal var okLabel: @Composable RowScope.() -> Unit = {
		Text("OK")
	}

	/**
	 * Title of the dialog that shows a newly generated phrase.
	 */
	internal var guardaTuFraseTitle: @Composable () -> Unit = {
		Text("Guarda tu Frase")
	}
}
