package journal

import app.log2.EventLog
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the `journal` table.
 */
interface JournalDao {
    fun insertAndReturnId(connectionLog: EventLog): Long

    fun deleteOlderThan(timestamp: Long)

    fun observeAll(): Flow<List<EventLog>>
}
