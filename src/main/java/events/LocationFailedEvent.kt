package events

import alert.events.AlertEvent

/** No location could be had after a child-left-in-running-car warning. */
class LocationFailedEvent : AlertEvent("location failed")
