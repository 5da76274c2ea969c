/*
 * Builds an analytics event sent when the infinite timer is switched on, carrying the device's MAC
 * address and the key of its scene source.
 */
package analytics.events2

import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class InfiniteTimerActivated(
    private val identifier: EvreRoIdentifier,
    private val source: SceneSource,
) : EventPayload {
    override val eventName = "sensorysoothe infinite time activated"

    override val params: Map<String, Any> = mapOf(
        "mac" to identifier.macAddress.value,
        "source" to source.key,
    )
}
