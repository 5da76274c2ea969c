/*
 * Sends a sensitivity change to the service as a command stamped with the current time and a fresh
 * id. When the service cannot run the operation, it saves the value in the settings repository
 * instead. The connection is created per call and closed by use once the operation finishes or
 * throws.
 */
package usecase

import app.commands.Command.ChangeZensaBexSensitivity
import app.bluetooth3.ServiceFactory
import app.identity.UuidGenerator
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.ui.base.UnableToExecuteOperationWithServiceException
import preferences.store.SensorSettingsRepository
import java.time.Clock

class ZensaBexSensitivityUseCase(
    private val clock: Clock,
    private val accountSelteRixServiceStore: SensorSettingsRepository,
    private val uuidGenerator: UuidGenerator,
    private val selteRixServiceConnectionFactory: ServiceFactory,
) {

    suspend fun setSensitivity(sensitivity: ZensaBexSensitivity) {
        // Only UnableToExecuteOperationWithServiceException, from creating the service or running
        // the command, triggers the fallback; any other error propagates to the caller.
        try {
            val client = selteRixServiceConnectionFactory.createService()
            client.use {
                val instant = clock.instant()
                val uuid = uuidGenerator.generate()
                val command = ChangeZensaBexSensitivity(instant, uuid, sensitivity)
                client.runOperation(command, "SelteRixSetZensaBexSensitivityUseCase", false)
            }
        } catch (e: UnableToExecuteOperationWithServiceException) {
            // The service is unavailable, keep the value in the store instead.
            accountSelteRixServiceStore.setSensitivity(sensitivity)
        }
    }
}
