/*
 * Builds a TemporarilyDisableZensaBexCommand stamped with the clock's current instant and a
 * freshly generated id, then sends it through a newly created client that is closed once the
 * operation returns or throws.
 */
package app.selterix.usecase

import app.bluetooth3.ServiceFactory
import app.commands.Command
import app.identity.UuidGenerator
import com.pelrano.selterix.service.SelteRixBluetoothClient
import java.time.Clock
import kotlin.time.Duration
import kotlin.time.toJavaDuration

/** Use Case for temporarily disabling "child alone" for a given [Duration].  */
class SnoozeZensaBexUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory,
    private val clock: Clock,
    private val uuidGenerator: UuidGenerator
) {

    /**
     * The Kotlin duration is converted to java.time.Duration because the command takes that type.
     */
    suspend fun snoozeZensaBex(duration: Duration) {
        selteRixServiceConnectionFactory.createService().use { binder: SelteRixBluetoothClient ->
            val command: Command = Command.TemporarilyDisableZensaBexCommand(
                clock.instant(),
                uuidGenerator.generate(),
                duration.toJavaDuration()
            )
            // The string labels this operation; the command is built before it runs.
            binder.runOperation(command, "SnoozeZensaBexUseCase")
        }
    }
}
