/*
 * Measures age from construction using the injected clock; start() and stop() keep at most one
 * pending timer that deletes old events and then ends the process.
 */
package app.dispatch

import app.eventlog.OldEventCleaner
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

// Once the process has been running for more than a day, each start() (re)schedules a cleanup
// followed by a process exit 30 minutes later.
class AutoRestartScheduler(
    private val clock: Clock,
    private val cleanupManager: OldEventCleaner
) : MaintenanceExecutor {
    private val startedAt: Instant = clock.instant()
    private var restartTimer: Disposable? = null

    override fun start() {
        if (isOlderThanOneDay()) {
            // Disposing first makes each call restart the 30-minute countdown, so the exit fires
            // only 30 minutes after the latest start().
            restartTimer?.dispose()
            restartTimer = Single.timer(30, TimeUnit.MINUTES)
                .subscribe { _ ->
                    Logger.log("Maintenance cleanup and restart")
                    cleanupManager.deleteOldEvents()
                    exitProcess(665)
                }
        }
    }

    override fun stop() {
        restartTimer?.dispose()
    }

    private fun isOlderThanOneDay(): Boolean {
        // The check needs strictly more than 24 hours: started at 08:00, at 08:00 the next day the
        // shifted time equals startedAt and isAfter is false.
        return clock.instant().minus(1, ChronoUnit.DAYS).isAfter(startedAt)
    }

}
