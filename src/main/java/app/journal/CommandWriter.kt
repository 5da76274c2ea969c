package app.journal

import app.commands.Command
import io.reactivex.rxjava3.core.Completable

/** Logs each command DeviceAggregate handles; CommandEventWriter stores them in the journal database. */
interface CommandWriter {
    fun submit(command: Command): Completable
}
