/*
 * Immutable location request used as a ProviderRequest: interval, maximum wait, timeout, a UUID
 * and a priority carrying a fixed integer value.
 */
package location2

import app.commands.ProviderRequest
import java.time.Duration
import java.util.UUID

data class LocationProviderRequest(
    val interval: Duration,
    val maxWaitTime: Duration,
    val uuid: UUID,
    val priority: Priority,
    val timeout: Duration,

) : ProviderRequest {
    enum class Priority(val value: Int) {
        PRIORITY_HIGH_ACCURACY(100),
        PRIORITY_BALANCED_POWER_ACCURACY(102),
        PRIORITY_LOW_POWER(104),
        PRIORITY_NO_POWER(105),
    }
}
