/*
 * Tracks a change of a device's car type, recording the mac, the vin, and the before and after
 * type names.
 */
package settings.events

import app.tracking.TrackedEventProperty
import com.pelrano.selterix.data.model.db.CarType

/**
 * mac, vin and the old type may be null; the new type may not.
 */
class CarTypeChangedEvent(
    mac: String?,
    vin: String?,
    type: CarType?,
    after: CarType,
) : ActionEvent("settings device car type changed") {

    /**
     * Built once at construction. A null old type is recorded as "Unknown", so a first assignment
     * to SUV logs type_before "Unknown" and type_after "SUV". A null mac or vin is passed on as
     * null.
     */
    private val items: List<TrackedEventProperty> =
        listOf(
            TrackedEventProperty(
                "mac",
                mac
            ),
            TrackedEventProperty(
                "vin",
                vin
            ),
            TrackedEventProperty("type_before", type?.name ?: "Unknown"),
            TrackedEventProperty("type_after", after.name),
        )

    override val properties: List<TrackedEventProperty> get() = items
}
