/*
 * Builds a "device disconnected" analytics event with the device's MAC address, its device version
 * key and the product slug.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class Disconnected(
    private val identifier: EvreRoIdentifier,
    private val deviceType: EvreRoCarina,
    private val productSlug: ProductSlug,
) : EventPayload {
    override val eventName = "device disconnected"
    /**
     * Uses the same three keys as the Connected event, so a connect and a disconnect for one
     * device carry matching mac values.
     */
    override val params: Map<String, Any> = mapOf(
        "mac" to identifier.macAddress.value,
        "device_version" to deviceType.key,
        "product_slug" to productSlug.value
    )
}
