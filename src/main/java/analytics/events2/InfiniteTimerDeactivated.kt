/*
 * Reports that infinite timer mode was turned off, tagging the event with the device's MAC address
 * and the source's key.
 */
package analytics.events2

import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class InfiniteTimerDeactivated(
    private val identifier: EvreRoIdentifier,
    private val source: SceneSource
) : EventPayload {
    override val eventName: String get() = "sensorysoothe infinite time deactivated"
    override val params: Map<String, Any> get() = mapOf(
        "mac" to identifier.macAddress.value,
        "source" to source.key
    )
}
