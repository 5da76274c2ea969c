package help.manual

import app.tracking.TrackedEventProperty

open class FaqManual private constructor(private val seat: String) : ManualItem("manual-faq") {
    /**
     * Keeps the inherited scene property first, then adds the seat.
     */
    override val scenes: List<TrackedEventProperty>
        get() = super.scenes + TrackedEventProperty("seat", seat)
}
