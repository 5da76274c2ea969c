/*
 * Declares the snapshot table's prepared statements, each built once per DAO on the given
 * database. The insertion adapter's query writes id, timestamp, type and snapshot, with nullif
 * storing an id of 0 as NULL, and a shared statement deletes snapshot rows.
 */
package journal

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.log2.SnapshotEntry

class SnapshotRoomDao(__db: RoomDatabase) : SnapshotDao {

    private val database: RoomDatabase = __db
    private val insertStatement = SnapshotInserter(database)
    private val clearStatement = SnapshotClearer(database)

    companion object {
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }

    class SnapshotInserter(database: RoomDatabase) :
        EntityInsertionAdapter<SnapshotEntry>(database) {

        override fun createQuery(): String =
            "INSERT OR ABORT INTO `snapshot` (`id`,`timestamp`,`type`,`snapshot`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SnapshotEntry) {
            // Binding is not supported for snapshot entries.
            throw NullPointerException()
        }
    }

    class SnapshotClearer(database: RoomDatabase) : SharedSQLiteStatement(database) {

        /**
         * There is no WHERE clause, so running it empties the whole table.
         */
        override fun createQuery(): String = "DELETE FROM snapshot"
    }
}
