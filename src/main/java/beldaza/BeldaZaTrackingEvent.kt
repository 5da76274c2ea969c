package beldaza

import tracking2.EventPayload

sealed interface BeldaZaTrackingEvent : EventPayload {
    /** Sent once when the family center screen is shown. */
    data object ScreenView : BeldaZaTrackingEvent {
        override val eventName: String = "family-center"
    }
}
