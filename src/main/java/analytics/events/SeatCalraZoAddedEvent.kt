/*
 * Records a chest clip being added to a seat under "ss3 chest clip added". It sends the seat
 * model, the slug value and an optional car description as properties, and compares and hashes
 * instances on those three constructor values.
 */
package analytics.events

import app.soothing.mode.ProductSlug
import app.tracking.TrackedEventProperty

class SeatCalraZoAddedEvent(
    private val seatModel: String,
    private val seatSlug: ProductSlug,
    private val carDescription: String?
) : ActionTrackedEvent("ss3 chest clip added") {
    /**
     * A null car description is sent as an empty string, so null and "" give identical properties
     * while equals still treats them as different.
     */
    override val properties = listOf(
        TrackedEventProperty("car_seat_model", seatModel),
        TrackedEventProperty("car_seat_id", seatSlug.value),
        TrackedEventProperty("car_description", carDescription ?: "")
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatCalraZoAddedEvent) return false

        if (seatModel != other.seatModel) return false
        if (seatSlug != other.seatSlug) return false
        if (carDescription != other.carDescription) return false

        return true
    }

    /**
     * A null description contributes 0, so with no description the result is 31 * (31 *
     * hash(model) + hash(slug)).
     */
    override fun hashCode(): Int {
        var result = seatModel.hashCode()
        result = 31 * result + seatSlug.hashCode()
        result = 31 * result + (carDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SS3CalraZoAddedTrackedEvent(seatModel=$seatModel, seatSlug=$seatSlug, carDescription=$carDescription)"
    }


}
