package analytics.events2

import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class InfiniteTimerDeactivated(
    private val identifier: EvreRoIdentifier,
    private val source: SceneSource
) : EventPayload {
    override fun name(): String = "sensorysoothe infinite time deactivated"
    /**
     * Reports the handle's MAC and the source key; no product slug here.
     */
    override fun properties(): Map<String, Any> = mapOf(
        "mac" to identifier.macAddress,
        "source" to source.key
    )
}
