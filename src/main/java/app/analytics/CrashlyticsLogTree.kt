/*
 * Timber tree that sends messages of INFO priority and above to Crashlytics. Info and warnings
 * become breadcrumb logs, while errors and asserts are recorded as non-fatal exceptions.
 */
package app.analytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsLogTree : Timber.Tree() {

    @Suppress("MagicNumber")
    private fun priorityName(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "verbose"
            Log.DEBUG -> "debug"
            Log.INFO -> "info"
            Log.WARN -> "warn"
            Log.ERROR -> "error"
            Log.ASSERT -> "assert"
            else -> "unknown"
        }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

    @Suppress("MagicNumber")
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // Example: WARN with tag "Net" and message "timeout" gives "Log: warn - Net - timeout".
        val log = listOf(priorityName(priority), tag, message).joinToString(" - ").let { "Log: $it" }
        if (priority >= Log.ERROR) {
            if (t != null) {
                FirebaseCrashlytics.getInstance().log(log)
            }
            // With no throwable, a RuntimeException carrying the message is recorded instead, so
            // the message is still captured even though no breadcrumb is written.
            FirebaseCrashlytics.getInstance().recordException(t ?: RuntimeException(message))
        } else {
            FirebaseCrashlytics.getInstance().log(log)
        }
    }
}
