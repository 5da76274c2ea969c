package tracking

import tracking2.EventPayload

/** Sent once, on the first run after which the user may be asked for a store review. */
class StoreReviewEligible : EventPayload {
    override val eventName: String get() = "store review eligible"
}
