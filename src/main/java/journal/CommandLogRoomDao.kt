/*
 * Writes command_log rows and deletes old ones, each write in its own database transaction on the
 * calling thread. Inserts go through a reusable insertion adapter that binds a CommandLog into a
 * prepared INSERT. Pruning takes a pooled DELETE statement, binds the cutoff time, runs it and
 * hands it back.
 */
package journal

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.log2.CommandLog

/**
 * Embedded database connection log item data access object.
 */
class CommandLogRoomDao(__db: RoomDatabase) : CommandLogDao {

    private val database: RoomDatabase = __db
    private val insertStatement = CommandLogInserter(database)
    private val pruneStatement = CommandLogPruner(database)
    private val clearStatement = CommandLogClearer(database)

    override fun insert(connectionLog: CommandLog) {
        // Fails fast when called from within a suspending Room transaction, before any transaction
        // is opened here.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertStatement.insert(connectionLog)
            // Without this mark endTransaction rolls the insert back, so an insert that throws
            // leaves the table unchanged.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteOlderThan(timestamp: Long) {
        database.assertNotSuspendingTransaction()
        // The statement is taken before the try and always handed back through release, even when
        // executing it throws.
        val statement = pruneStatement.acquire()
        // Rows with a timestamp strictly below the bound are removed: with 100, a row at 99 is
        // deleted and one at 100 stays.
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

    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    class CommandLogInserter(database: RoomDatabase) :
        EntityInsertionAdapter<CommandLog>(database) {

        /**
         * nullif turns a bound id of 0 into NULL, so such an entity is inserted without an
         * explicit id, while any other id, say 7, is stored as given; OR ABORT makes a conflicting
         * row fail the statement with an error that leaves insert.
         */
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `command_log` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CommandLog) {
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

    class CommandLogPruner(database: RoomDatabase) : SharedSQLiteStatement(database) {

        override fun createQuery(): String = "DELETE FROM command_log WHERE (timestamp < ?)"
    }

    class CommandLogClearer(database: RoomDatabase) : SharedSQLiteStatement(database) {

        override fun createQuery(): String = "DELETE FROM command_log"
    }
}
