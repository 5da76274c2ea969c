package alert.events

/**
 * Sent when the user cancels a pause of the child-alone alert before it ran out
 * (TrackingRequestHandler on ZensaBexRemovedTrackingRequest). It carries no properties.
 */
object ZensaBexRemovedEvent : AlertEvent("child left behind disable cancelled")
