package app.alerts

import app.selterix.command.TrackingAction

/** Turns the tracking actions of one state update into notifications. */
interface NotificationRequestProcessor {
    fun dispatch(requests: List<TrackingAction>)
}
