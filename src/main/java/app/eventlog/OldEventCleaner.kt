package app.eventlog

import Tf.a_2
import backup.DatabaseBackup
import java.time.Clock
import java.time.temporal.ChronoUnit
import tf.z_2

class OldEventCleaner(
    private val database: DatabaseBackup,
    private val clock: Clock
) {
    fun deleteOldEvents() {
        // Cutoff is seven days before the clock's current instant, in epoch millis; event and
        // command log rows older than it are deleted.
        val sevenDaysAgo = clock.instant().minus(7, ChronoUnit.DAYS).toEpochMilli()

        z_2.z(true)
            .E(a_2.c())
            .A { deleteEventsBefore(sevenDaysAgo) }
            .f()
    }

    private fun deleteEventsBefore(timestamp: Long) {
        database.database.eventLogDao().deleteBefore(timestamp)
        database.database.commandLogDao().deleteBefore(timestamp)
    }
}
