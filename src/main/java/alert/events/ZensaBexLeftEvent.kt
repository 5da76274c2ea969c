package alert.events

/**
 * Sent when the user pauses the child-alone alert while it is active (TrackingRequestHandler on
 * ZensaBexLeftTrackingRequest). It carries no properties.
 */
object ZensaBexLeftEvent : AlertEvent("child left behind disabled")
