package journal

import W2.j_2
import W2.s_2
import W2.y_2
import a3.k_2
import app.log2.SnapshotEntry

class SnapshotRoomDao(__db: s_2) : SnapshotDao {

    private val database: s_2 = __db
    /**
     * Any insert through this statement throws, so this class never writes snapshot rows.
     */
    private val insertStatement = SnapshotInserter(database)
    private val clearStatement = SnapshotClearer(database)

    companion object {
        fun empty() = emptyList<SnapshotEntry>()
    }

    class SnapshotInserter(database: s_2) :
        j_2<SnapshotEntry>(database) {

        /**
         * The SQL itself is never run with values, because binding always throws first.
         */
        override fun e(): String =
            "INSERT OR ABORT INTO `snapshot` (`id`,`timestamp`,`type`,`snapshot`) VALUES (nullif(?, 0),?,?,?)"

        override fun i(statement: k_2, entity: SnapshotEntry) {
            // Binding is not supported for snapshot entries.
            throw NullPointerException()
        }
    }

    class SnapshotClearer(database: s_2) : y_2(database) {

        override fun e(): String = "DELETE FROM snapshot"
    }
}
