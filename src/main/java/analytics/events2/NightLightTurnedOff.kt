package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class NightLightTurnedOff(
    private val identifier: EvreRoIdentifier,
    private val source: DashboardScene,
    private val productSlug: ProductSlug
) : EventPayload {
    /**
     * Same keys as NightLightTurnedOn; only the event name tells on from off, so keep names
     * distinct.
     */
    override fun name(): String = "sensorysoothe night light off"
    override fun properties(): Map<String, Any> = mapOf(
        "mac" to identifier.macAddress,
        "source" to source.key,
        "product_slug" to productSlug.value
    )
}
