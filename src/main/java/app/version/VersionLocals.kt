package app.version

import androidx.compose.runtime.compositionLocalOf

/** The app's version for the screens below an AppVersionInfoProvider; null without one. */
val LocalAppVersionInfo = compositionLocalOf<AppVersionInfo?> { null }

/** The signed-in account's country code (AccountCountryCodeProvider); null until it is known. */
val LocalCountryCode = compositionLocalOf<String?> { null }
