/*
 * Sends one acknowledge command for the given id over a connection opened just for this call,
 * stamping it with the clock's current instant and a newly generated uuid.
 */
package app.selterix.usecase

import app.bluetooth3.ServiceFactory
import app.commands.Command
import app.identity.UuidGenerator
import java.time.Clock

class AcknowledgeZensaBexUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory,
    private val clock: Clock,
    private val uuidGenerator: UuidGenerator,
) {
    suspend fun acknowledgeZensaBex(zensaBexId: String) {
        // use closes the connection whether runOperation returns or throws.
        selteRixServiceConnectionFactory.createService().use { bluetoothConnection ->
            bluetoothConnection.runOperation(
                Command.AcknowledgeZensaBex(
                    timestamp = clock.instant(),
                    uuid = uuidGenerator.generate(),
                    zensaBexId = zensaBexId,
                ),
                operationName = "AcknowledgeZensaBexUseCase",
            )
        }
    }
}
