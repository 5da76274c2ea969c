package journal

import W2.j_2
import W2.s_2
import W2.y_2
import a3.k_2
import app.log2.CommandLog

/**
 * Embedded database connection log item data access object.
 */
class CommandLogRoomDao(__db: s_2) : CommandLogDao {

    private val database: s_2 = __db
    private val insertStatement = CommandLogInserter(database)
    private val pruneStatement = CommandLogPruner(database)
    private val clearStatement = CommandLogClearer(database)

    override fun insert(connectionLog: CommandLog) {
        database.d()
        database.e()
        try {
            insertStatement.k(connectionLog)
            database.G()
        } finally {
            database.j()
        }
    }

    override fun deleteOlderThan(timestamp: Long) {
        database.d()
        // The statement is taken before the try and always handed back through h, even when
        // executing it throws.
        val statement = pruneStatement.b()
        // The comparison is strict, so rows stamped exactly at timestamp are kept.
        statement.j1(1, timestamp)
        try {
            database.e()
            try {
                statement.K()
                database.G()
            } finally {
                database.j()
            }
        } finally {
            pruneStatement.h(statement)
        }
    }

    companion object {
        fun empty() = emptyList<CommandLog>()
    }

    class CommandLogInserter(database: s_2) :
        j_2<CommandLog>(database) {

        /**
         * nullif binds an id of 0 as NULL; OR ABORT makes a constraint clash, such as a duplicate
         * id, fail the insert.
         */
        override fun e(): String =
            "INSERT OR ABORT INTO `command_log` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)"

        override fun i(statement: k_2, entity: CommandLog) {
            statement.j1(1, entity.id)
            statement.j1(2, entity.timestamp)

            val data = entity.data
            // Missing data is stored as SQL NULL, not as an empty blob.
            if (data == null) {
                statement.F1(3)
            } else {
                statement.o1(3, data)
            }
        }
    }

    class CommandLogPruner(database: s_2) : y_2(database) {

        override fun e(): String = "DELETE FROM command_log WHERE (timestamp < ?)"
    }

    class CommandLogClearer(database: s_2) : y_2(database) {

        override fun e(): String = "DELETE FROM command_log"
    }
}
