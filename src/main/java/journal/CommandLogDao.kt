package journal

import app.log2.CommandLog

/**
 * Room DAO of the `command_log` table.
 */
interface CommandLogDao {
    fun insert(connectionLog: CommandLog)

    fun deleteOlderThan(timestamp: Long)
}
