package tracking

import app.tracking.TrackedEvent

/** Sent once, on the first run that qualifies the user to be asked for a store review. */
class StoreReviewEligible : TrackedEvent() {
    override val eventName: String = "store review eligible"
}
