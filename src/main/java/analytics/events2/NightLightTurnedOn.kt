package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class NightLightTurnedOn(
    private val identifier: EvreRoIdentifier,
    private val source: DashboardScene,
    private val productSlug: ProductSlug
) : EventPayload {
    /**
     * Shares its property keys with NightLightTurnedOff, so this name alone marks the light
     * switching on.
     */
    override fun name(): String = "sensorysoothe night light on"
    override fun properties(): Map<String, Any> = mapOf(
        "mac" to identifier.macAddress,
        "source" to source.key,
        "product_slug" to productSlug.value
    )
}
