/*
 * Stores submitted commands as timestamped byte records through sensorDao, converting each command
 * with CommandConverter first.
 */
package app.eventlog

import app.commands.Command
import app.commands.CommandConverter
import app.journal.CommandWriter
import app.log2.CommandLog
import backup.DatabaseBackup
import io.reactivex.rxjava3.core.Completable

class CommandEventWriter(private val database: DatabaseBackup) : CommandWriter {

    private fun writeCommand(command: Command) {
        val commandLog = CommandLog(
            timestamp = System.currentTimeMillis(),
            data = CommandConverter.convert(command).toByteArray()
        )
        database.database.sensorDao.insert(commandLog)
    }

    override fun submit(command: Command): Completable {
        // The write runs on every subscription, so the timestamp is the time of the write, and
        // subscribing twice inserts twice.
        return Completable.fromAction { writeCommand(command) }
    }
}
