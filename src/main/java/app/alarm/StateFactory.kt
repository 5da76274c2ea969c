/*
 * Creates a new AlarmTracker bound to the given seat on every call.
 */
package app.alarm

import app.commands.SeatIdentifier

class StateFactory {
    fun create(identifier: SeatIdentifier): AlarmTracker {
        return AlarmTracker(identifier)
    }
}
