package app.device3

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlin.system.exitProcess
import logging.Logger

/**
 * Logs an unhandled error, passes it to the default handler and halts the process.
 */
class CrashHandler constructor(
        private val notificationManager: NotificationManagerCompat,
        private val context: Context
) : ErrorObserver, ErrorListener {

    // Intentionally does nothing.
    private fun discard(e: Throwable) {
    }

    private fun passToDefaultHandler(e: Throwable) {
        Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
    }

    override fun onError(e: Throwable) {
        Logger.d(e)

        discard(e)

        passToDefaultHandler(e)

        // The process exits here even if there is no default handler or it returns, so the caller
        // never resumes.
        exitProcess(666)
    }
}
