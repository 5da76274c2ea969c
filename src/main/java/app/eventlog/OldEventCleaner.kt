/*
 * Deletes history and sensor records older than seven days, taking the cutoff from the injected
 * clock and running the deletes on the IO scheduler in a fire-and-forget subscription.
 */
package app.eventlog

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import backup.DatabaseBackup
import java.time.Clock
import java.time.temporal.ChronoUnit

class OldEventCleaner(
    private val database: DatabaseBackup,
    private val clock: Clock
) {
    fun deleteOldEvents() {
        val sevenDaysAgo = clock.instant().minus(7, ChronoUnit.DAYS).toEpochMilli()

        // The method returns before the deletes run.
        Single.just(true)
            .observeOn(Schedulers.io())
            .doOnSuccess { deleteEventsBefore(sevenDaysAgo) }
            .subscribe()
    }

    private fun deleteEventsBefore(timestamp: Long) {
        database.database.historyDao.deleteOlderThan(timestamp)
        database.database.sensorDao.deleteOlderThan(timestamp)
    }
}
