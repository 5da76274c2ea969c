/*
 * Reports the night light being switched on, with the same three parameters as the off event:
 * device MAC address, dashboard source key and product slug.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class NightLightTurnedOn(
    private val identifier: EvreRoIdentifier,
    private val source: DashboardScene,
    private val productSlug: ProductSlug
) : EventPayload {
    override val eventName: String get() = "sensorysoothe night light on"
    override val params: Map<String, Any> get() = mapOf(
        "mac" to identifier.macAddress.value,
        "source" to source.key,
        "product_slug" to productSlug.value
    )
}
