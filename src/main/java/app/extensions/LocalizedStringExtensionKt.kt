package app.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import identifiers.LocalizedStringSource
import java.util.Locale

// Picks the translation for the current locale, falling back to English when it is missing.
@Composable
fun LocalizedStringSource.getByCurrentLocale(): String {
    // Reading LocalConfiguration makes callers recompose when the locale changes.
    val currentLocale = LocalConfiguration.current.locales[0] ?: Locale.getDefault()
    // Only the language code decides, except English, which also checks the country; a null
    // translation falls back to en.
    val localized = when (currentLocale.language.lowercase()) {
        "ru" -> ru
        "fr" -> fr
        "en" -> when (currentLocale.country.uppercase()) {
            "US" -> enUs
            "CA" -> enCa
            else -> en
        }

        "nl" -> nl
        "es" -> es
        "pt" -> pt
        "it" -> it
        "he", "iw" -> he
        "da" -> da
        "no" -> no
        "fi" -> fi
        "de" -> de
        "pl" -> pl
        else -> en
    } ?: en
    return localized
}
