/*
 * Exposes the history table as a Flow of event lists read on the IO dispatcher, giving collectors
 * a new list for each emission.
 */
package app.eventlog

import app.log2.EventLog
import backup.DatabaseBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * Flow-based source for event logs read from the database.
 */
class EventLogSource(private val database: DatabaseBackup) {

    /**
     * flowOn affects only the DAO flow above it; the copying wrapper below runs in the collector's
     * own context.
     */
    fun observeEvents(): Flow<List<EventLog>> =
        database.database.historyDao.observeAll()
            .flowOn(Dispatchers.IO)
            .let { flow ->
                // Re-emits each list as a copy
                object : Flow<List<EventLog>> {
                    override suspend fun collect(collector: FlowCollector<List<EventLog>>) {
                        flow.collect { list ->
                            collector.emit(list.toList())
                        }
                    }
                }
            }
}
