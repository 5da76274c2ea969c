/*
 * Turns spoken notifications on or off by sending a command through a newly created service. The
 * command carries the current clock time and a new random UUID for each call. If creating or
 * running the service throws UnableToExecuteOperationWithServiceException, the value is written to
 * the local settings store instead.
 */
package app.sensor

import app.bluetooth3.ServiceFactory
import app.commands.Command
import com.pelrano.selterix.ui.base.UnableToExecuteOperationWithServiceException
import java.time.Clock
import java.util.UUID
import preferences.store.SensorSettingsRepository

class SetSpokenNotificationUseCase(
    private val clock: Clock,
    private val accountSelteRixServiceStore: SensorSettingsRepository,
    private val selteRixServiceConnectionFactory: ServiceFactory,
) {

    suspend fun execute(enabled: Boolean) {
        try {
            // use closes the service even when runOperation throws. Exceptions of any other type
            // reach the caller.
            selteRixServiceConnectionFactory.createService().use { service ->
                service.runOperation(
                    Command.SetSpokenNotificationEnabled(
                        timestamp = clock.instant(),
                        uuid = UUID.randomUUID(),
                        isEnabled = enabled,
                    ), "SetSpokenNotificationUseCase", false,
                )
            }
        } catch (e: UnableToExecuteOperationWithServiceException) {
            // Service unavailable: store the setting locally instead
            accountSelteRixServiceStore.setSpokenNotificationsEnabled(enabled)
        }
    }
}
