/*
 * Exposes the account's country code to composed content through LocalCountryCode. It collects
 * account updates once per composition and recomposes readers each time the value changes.
 */
package app.tools

import account.dependant.ValueProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.version.LocalCountryCode
import com.pelrano.selterix.data.model.response.Account
import org.koin.compose.koinInject

@Composable
fun AccountCountryCodeProvider(content: @Composable () -> Unit) {
	// Null until the first account is emitted, so readers must handle a missing country code.
	var countryCode by remember { mutableStateOf<String?>(null) }

	val valueProvider = koinInject<ValueProvider<Account>>()
	LaunchedEffect(Unit) {
		valueProvider().collect {
			countryCode = it.countryCode
		}
	}

	CompositionLocalProvider(
		LocalCountryCode provides countryCode,
		content = { content() }
	)
}
