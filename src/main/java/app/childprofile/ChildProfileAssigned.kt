package app.childprofile

import tracking2.EventPayload

/**
 * Emitted when the app assigned a child profile to a device.
 */
data class ChildProfileAssigned(
    private val source: Source
) : EventPayload {
    override val eventName = "child profile assigned"
    override val params: Map<String, Any> = mapOf(
        "source" to source.value
    )

    /**
     * value is the string sent as the source attribute; renaming a constant does not change it.
     */
    enum class Source(val value: String) {
        PRODUCT_DETAIL("product-detail"),
        ADDING_DEVICE("adding-device")
    }
}
