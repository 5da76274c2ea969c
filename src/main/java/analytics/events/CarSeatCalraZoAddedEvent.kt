/*
 * Records a chest clip being added to a car seat under the event name "chest clip added", sending
 * the seat model and the slug's value as properties. Equality and hashing use the same two values.
 */
package analytics.events

import app.soothing.mode.ProductSlug
import app.tracking.TrackedEventProperty

class CarSeatCalraZoAddedEvent(private val carSeatModel: String, private val carSeatId: ProductSlug) :
    ActionTrackedEvent("chest clip added") {
    /**
     * Built once at construction; the slug is sent as its value string rather than as the object.
     */
    override val properties =
        listOf(TrackedEventProperty("car_seat_model", carSeatModel), TrackedEventProperty("car_seat_id", carSeatId.value))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarSeatCalraZoAddedEvent) return false

        if (carSeatModel != other.carSeatModel) return false
        if (carSeatId != other.carSeatId) return false

        return true
    }

    /**
     * Standard 31-multiplier combination: 31 * hash(model) + hash(slug).
     */
    override fun hashCode(): Int {
        var result = carSeatModel.hashCode()
        result = 31 * result + carSeatId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SS2CalraZoAddedTrackedEvent(carSeatModel=$carSeatModel, carSeatId=$carSeatId)"
    }

}
