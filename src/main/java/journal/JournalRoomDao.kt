package journal

import Hg.g_2
import W2.j_2
import W2.s_2
import W2.v_2
import W2.y_2
import a3.k_2
import android.database.Cursor
import app.log2.EventLog
import java.util.concurrent.Callable

class JournalRoomDao(__db: s_2) : JournalDao {

    private val database: s_2 = __db
    private val insertStatement = JournalInserter(database)
    private val pruneStatement = JournalPruner(database)

    override fun insertAndReturnId(connectionLog: EventLog): Long {
        database.d()
        database.e()
        try {
            // The id is returned only after G has run; if the insert throws, no id is returned and
            // j still runs.
            val id = insertStatement.l(connectionLog)
            database.G()
            return id
        } finally {
            database.j()
        }
    }

    override fun deleteOlderThan(timestamp: Long) {
        database.d()
        val statement = pruneStatement.b()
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
            // Handed back even when the delete throws.
            pruneStatement.h(statement)
        }
    }

    override fun observeAll(): g_2<List<EventLog>> {
        val query = v_2.A.a("SELECT * FROM journal", 0)
        // Every call runs the whole query again, so each result is a complete snapshot of the
        // table; an empty table gives an empty list.
        return androidx.room.a_2.a.a(database, false, arrayOf("journal"), object : Callable<List<EventLog>> {
            override fun call(): List<EventLog> {
                // The cursor is closed in finally, even if reading a row throws.
                val cursor: Cursor = Y2.b_2.c(database, query, false, null)
                try {
                    val idIndex = Y2.a_2.d(cursor, "id")
                    val timestampIndex = Y2.a_2.d(cursor, "timestamp")
                    val dataIndex = Y2.a_2.d(cursor, "data")
                    val list = ArrayList<EventLog>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val timestamp = cursor.getLong(timestampIndex)
                        // A NULL data column stays null rather than becoming an empty array.
                        val data = if (cursor.isNull(dataIndex)) null else cursor.getBlob(dataIndex)
                        list.add(EventLog(id, timestamp, data))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }

            // The same query object serves every call, so it is released only here, not after a
            // single read.
            protected fun finalize() {
                query.release()
            }
        })
    }

    companion object {
        fun empty() = emptyList<EventLog>()
    }

    class JournalInserter(database: s_2) :
        j_2<EventLog>(database) {

        override fun e(): String =
            "INSERT OR ABORT INTO `journal` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)"

        override fun i(statement: k_2, entity: EventLog) {
            statement.j1(1, entity.id)
            statement.j1(2, entity.timestamp)

            val data = entity.data
            if (data == null) {
                statement.F1(3)
            } else {
                statement.o1(3, data)
            }
        }
    }

    class JournalPruner(database: s_2) : y_2(database) {

        /**
         * Strict comparison: rows stamped exactly at timestamp are kept.
         */
        override fun e(): String = "DELETE FROM journal WHERE (timestamp < ?)"
    }
}
