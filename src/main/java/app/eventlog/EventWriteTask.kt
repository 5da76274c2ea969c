/*
 * Inserts one event into the history table as a Completable; withEvent must run first to build the
 * EventLog, and upstream defers the insert until subscription.
 */
package app.eventlog

import app.log2.EventLog
import app.rx.ErrorLoggingCompletable
import backup.DatabaseBackup
import com.pelrano.selterix.ss3.es.genproto.DTOs
import java.time.Clock
import io.reactivex.rxjava3.core.Completable

class EventWriteTask(
    private val database: DatabaseBackup,
    private val clock: Clock,
) : ErrorLoggingCompletable() {

    /**
     * Set only by withEvent; if the insert runs before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventLog: EventLog
    private lateinit var eventDto: DTOs.EventDTO


    private fun buildLogEntry(dto: DTOs.EventDTO): EventLog {
        return EventLog(
            timestamp = clock.millis(),
            data = dto.toByteArray()
        )
    }

    private fun insertPendingEvent() {
        // Insert event synchronously
        database.database.historyDao.insertAndReturnId(eventLog)
    }

    override fun upstream(): Completable {
        return Completable.fromAction { insertPendingEvent() }
    }

    fun withEvent(event: DTOs.EventDTO): EventWriteTask {
        this.eventDto = event
        // The timestamp is read from clock here, when withEvent is called, not when the insert
        // runs.
        this.eventLog = buildLogEntry(event)
        return this
    }

}
