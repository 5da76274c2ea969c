/*
 * Context helpers for settings, theme, permission, toast and link handling. openUriSafely parses a
 * link and picks an intent by scheme: dialer for tel, send-to for mailto, browser otherwise. It
 * then starts the intent and logs any failure instead of throwing. Browser intents need an
 * Activity, found by unwrapping ContextWrapper layers. Without one, the problem is reported to
 * Crashlytics and nothing starts. Top-level overloads with JVM names let Java call the same logic
 * as static methods.
 */
package app.extension

import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.Toast
import app.browser.BrowserLauncher
import app.intent.IntentFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Context.appSettingsIntent(): Intent {
    return Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI points the settings screen at this app's own details page.
        data = Uri.fromParts("package", packageName, null)
    }
}

fun Context.findActivity(): Activity? {
    var context = this
    // Unwraps baseContext until an Activity appears; a base that is not a wrapper, such as an
    // application context, ends the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.resolveThemeAttribute(id: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, attribute references are followed, so data holds the final value.
    theme.resolveAttribute(id, typedValue, true)
    return typedValue.data
}

private fun Context.createBrowserIntent(url: String): Intent? {
    val activity = findActivity()
    // With no Activity, the failure is recorded and null is returned, so openUriSafely starts
    // nothing.
    return if (activity == null) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException("Unable to launch browser intent, default app is missing")
        )
        null
    } else {
        BrowserLauncher.createBrowserIntent(activity, url)
    }
}

private fun Context.createIntentForUri(uri: Uri): Intent? {
    // Scheme matching is exact. Any other scheme, or none, sends the full link text to the browser
    // path.
    return when (uri.scheme) {
        "tel" -> IntentFactory.dialerIntent(uri)
        "mailto" -> IntentFactory.sendToIntent(uri)
        else -> createBrowserIntent(uri.toString())
    }
}

fun Context.hasPermission(permission: String): Boolean = checkSelfPermission(
    permission
) == PackageManager.PERMISSION_GRANTED

/**
 * The JVM name differs because this wrapper has the same JVM signature as the extension above.
 */
@JvmName("hasPermissionIn")
fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)

fun Context.openUriSafely(link: String) {
    // Exceptions from parsing, intent creation or startActivity, such as no app handling the
    // intent, are only logged.
    runCatching {
        // A null intent is skipped without error.
        createIntentForUri(Uri.parse(link))?.let(::startActivity)
    }.onFailure {
        Timber.e(it, "safeStartActivityForUri failed")
    }
}

/** [Context.openUriSafely] in the form most callers use. */
@JvmName("openUriSafelyIn")
fun openUriSafely(context: Context, uri: String) = context.openUriSafely(uri)

fun Context.showToast(text: String) =
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
