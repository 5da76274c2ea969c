/*
 * Builds a "device connected" analytics event whose parameters are the device's MAC address, its
 * device version key and the product slug.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class Connected(
    private val identifier: EvreRoIdentifier,
    private val deviceType: EvreRoCarina,
    private val productSlug: ProductSlug,
) : EventPayload {
    override val eventName = "device connected"

    /**
     * The map is built once when the object is created, so it always matches the constructor
     * values.
     */
    override val params: Map<String, Any> = mapOf(
        "mac" to identifier.macAddress.value,
        "device_version" to deviceType.key,
        "product_slug" to productSlug.value
    )
}
