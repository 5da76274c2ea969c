/*
 * Sends one command that cancels the temporarily disabled state, over a connection opened only for
 * this call and closed by use; the command carries the clock's current instant and a new uuid.
 */
package app.selterix.usecase

import app.bluetooth3.ServiceFactory
import app.commands.Command
import app.identity.UuidGenerator
import java.time.Clock

class CancelSnoozeZensaBexUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory,
    private val clock: Clock,
    private val uuidGenerator: UuidGenerator,
) {
    suspend fun cancelSnoozeZensaBex() {
        selteRixServiceConnectionFactory.createService().use { bluetoothConnection ->
            bluetoothConnection.runOperation(
                Command.CancelTemporarilyDisabledZensaBexCommand(
                    timestamp = clock.instant(),
                    uuid = uuidGenerator.generate(),
                ),
                operationName = "CancelSnoozeZensaBexUseCase",
            )
        }
    }
}
