/*
 * Describes the discover-product analytics event, whose key and event name are the same string.
 */
package analytics.events2

import app.soothing.mode.ProductSlug

data class DiscoverScreen(
    private val productSlug: ProductSlug,
    private val deviceType: EvreRoCarina?
) : EvreRoScenes {

    override val key: String get() = "discover-product"

    /**
     * Adds the slug and device type to the inherited properties; a null device type is sent as an
     * empty string.
     */
    override val params get() = super.properties + mapOf(
        "product_slug" to productSlug.value,
        "device_type" to (deviceType?.key ?: "")
    )

    override val eventName: String get() = "discover-product"
}
