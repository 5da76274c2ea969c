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
    // translation falls back to english().
    val localized = when (currentLocale.language.lowercase()) {
        "ru" -> russian()
        "fr" -> french()
        "en" -> when (currentLocale.country.uppercase()) {
            "US" -> englishUs()
            "CA" -> englishCanada()
            else -> english()
        }

        "nl" -> dutch()
        "es" -> spanish()
        "pt" -> portuguese()
        "it" -> italian()
        "he" -> hebrew()
        "da" -> danish()
        "no" -> norwegian()
        "fi" -> finnish()
        "de" -> german()
        "pl" -> polish()
        else -> english()
    } ?: english()
    return localized
}
