/*
 * Stores journal rows as EventLog values and streams them back. Inserts run in their own
 * transaction and report the new row id, and pruning borrows a pooled DELETE statement, binds a
 * cutoff time and returns it to the pool afterwards. observeAll wraps one prepared SELECT in a
 * Room flow that reruns the query whenever the journal table changes and maps each cursor row to
 * an EventLog.
 */
package journal

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.log2.EventLog
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class JournalRoomDao(__db: RoomDatabase) : JournalDao {

    private val database: RoomDatabase = __db
    private val insertStatement = JournalInserter(database)
    private val pruneStatement = JournalPruner(database)

    override fun insertAndReturnId(connectionLog: EventLog): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The id is returned only after setTransactionSuccessful has run; if the insert throws, no
            // id is returned and endTransaction still runs.
            val id = insertStatement.insertAndReturnId(connectionLog)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteOlderThan(timestamp: Long) {
        database.assertNotSuspendingTransaction()
        val statement = pruneStatement.acquire()
        // A cutoff of 100 deletes a row stamped 99 and keeps one stamped 100.
        statement.bindLong(1, timestamp)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            pruneStatement.release(statement)
        }
    }

    override fun observeAll(): Flow<List<EventLog>> {
        // Acquired once with no arguments and reused for every emission of the returned flow.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM journal", 0)
        // false means the query is not wrapped in a transaction; listing journal makes Room rerun
        // call and emit a fresh list each time that table is invalidated.
        return CoroutinesRoom.createFlow(database, false, arrayOf("journal"), object : Callable<List<EventLog>> {
            override fun call(): List<EventLog> {
                val cursor: Cursor = androidx.room.util.query(database, query, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                    val dataIndex = getColumnIndexOrThrow(cursor, "data")
                    // Sized from the row count so the list does not need to grow while rows are
                    // appended.
                    val list = ArrayList<EventLog>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val timestamp = cursor.getLong(timestampIndex)
                        // A NULL data column maps to a null array rather than an empty one.
                        val data = if (cursor.isNull(dataIndex)) null else cursor.getBlob(dataIndex)
                        list.add(EventLog(id, timestamp, data))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }

            // The shared query goes back to Room's pool only once the callable is collected, since
            // every emission reuses it.
            protected fun finalize() {
                query.release()
            }
        })
    }

    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    class JournalInserter(database: RoomDatabase) :
        EntityInsertionAdapter<EventLog>(database) {

        /**
         * nullif stores an id of 0 as NULL so the row gets no explicit id, and insertAndReturnId
         * hands back the row id SQLite reports for the new row.
         */
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `journal` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EventLog) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.timestamp)

            val data = entity.data
            if (data == null) {
                statement.bindNull(3)
            } else {
                statement.bindBlob(3, data)
            }
        }
    }

    class JournalPruner(database: RoomDatabase) : SharedSQLiteStatement(database) {

        override fun createQuery(): String = "DELETE FROM journal WHERE (timestamp < ?)"
    }
}
