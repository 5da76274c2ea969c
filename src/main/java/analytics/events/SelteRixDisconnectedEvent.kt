/*
 * Describes a device disconnecting as an EventPayload named "device disconnected". Its params map
 * carries the MAC address, VIN, device version value and optional product slug value. Equality and
 * hashing cover all four constructor values, so two events from the same device with different
 * VINs are not equal.
 */
package analytics.events

import app.soothing.mode.ProductSlug
import family.ProductModel
import tracking2.EventPayload

class SelteRixDisconnectedEvent(
    private val macAddress: String,
    private val deviceVersion: ProductModel,
    private val productSlug: ProductSlug?,
    private val vin: String?
) : EventPayload {

    override val eventName: String
        get() = "device disconnected"

    /**
     * Computed once at construction; a missing VIN becomes an empty string, but a missing slug
     * stays null in the map.
     */
    override val params: Map<String, Any?> = mapOf(
            "mac" to macAddress,
            "vin" to (vin ?: ""),
            "device_version" to deviceVersion.value,
            "product_slug" to productSlug?.value
        )

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is SelteRixDisconnectedEvent) return false

        if (macAddress != other.macAddress) return false
        if (deviceVersion != other.deviceVersion) return false

        // Two null slugs match, a null against a non-null never matches, and otherwise
        // ProductSlug's own equals decides.
        if (productSlug == null) {
            if (other.productSlug != null) return false
        } else {
            if (other.productSlug == null) return false
            if (productSlug != other.productSlug) return false
        }

        if (vin != other.vin) return false

        return true
    }

    /**
     * Each nullable field adds 0 when absent, so a device with neither slug nor VIN hashes as 31 *
     * 31 * (31 * hash(mac) + hash(version)).
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + deviceVersion.hashCode()
        result = 31 * result + (productSlug?.hashCode() ?: 0)
        result = 31 * result + (vin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A missing slug is printed as the text null.
        val productSlugString = productSlug?.toString() ?: "null"
        return "SelteRixDisconnected(macAddress=$macAddress, deviceVersion=$deviceVersion, productSlug=$productSlugString, vin=$vin)"
    }
}
