/*
 * Reports the night light being switched off, carrying the device MAC, source key and product
 * slug; NightLightTurnedOn sends the same parameters under a different event name.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class NightLightTurnedOff(
    private val identifier: EvreRoIdentifier,
    private val source: DashboardScene,
    private val productSlug: ProductSlug
) : EventPayload {
    override val eventName: String get() = "sensorysoothe night light off"
    override val params: Map<String, Any> get() = mapOf(
        "mac" to identifier.macAddress.value,
        "source" to source.key,
        "product_slug" to productSlug.value
    )
}
