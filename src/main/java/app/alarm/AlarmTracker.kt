/*
 * Decides whether a seat-belt alarm is due for the seat given as me. It remembers a pending buckle
 * state from readiness and update events and judges that state when the seat disconnects. Events
 * for other seats go through selectAlarm and leave both the last alarm and the pending state
 * untouched. Bluetooth off, acknowledge, logout and temporary disable clear the pending state and
 * the alarm, and unlisted events keep the last alarm.
 */
package app.alarm

import app.commands.ConnectionState
import app.commands.SeatIdentifier
import app.commands.TimedEvent

class AlarmTracker(private val me: SeatIdentifier) {
    private var lastAlarm: SS3Alarm? = null
    private var pendingState: PendingState? = null

    private fun clearOnStart(): SS3Alarm? {
        pendingState = null
        return null
    }

    private fun clearOnEnd(): SS3Alarm? {
        pendingState = null
        return null
    }

    private fun clearOnReset(): SS3Alarm? {
        pendingState = null
        return null
    }

    private fun setPendingState(isBuckled: Boolean): SS3Alarm? {
        pendingState = PendingState(isBuckled)
        return null
    }

    /**
     * Takes the alarm as a lambda so that the work, and any change it makes to pendingState,
     * happens only for events about this tracker's own seat.
     */
    private fun selectAlarm(eventIdentifier: SeatIdentifier, alarm: () -> SS3Alarm?): SS3Alarm? {
        return if (eventIdentifier == me) alarm()
        else lastAlarm
    }

    // Consumes the pending state; alarms only when it was pending and the disconnect reason is an error or Connected.
    private fun buildDisconnectedAlarm(event: TimedEvent.SeatDisconnected): SS3Alarm? {
        val alarm = when {
            pendingState == null -> null
            pendingState?.isPending() == true -> {
                when (event.disconnectReason) {
                    is ConnectionState.IntendedByUser,
                    is ConnectionState.Connecting,
                    is ConnectionState.Disconnected -> null
                    is ConnectionState.ConnectionError,
                    ConnectionState.Connected -> SS3Alarm(event.identifier)
                }
            }

            pendingState?.isPending() == false -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // Cleared on every path, so one pending state yields at most one alarm. For example, after
        // a ready event a ConnectionError disconnect gives an SS3Alarm, and a second disconnect
        // then gives null.
        pendingState = null
        return alarm
    }

    private fun onCalraZoReady(event: TimedEvent.CalraZoReadiness.CalraZoReady): SS3Alarm? {
        // Returns null, so a fresh readiness event for this seat also clears any alarm already
        // raised.
        return setPendingState(event.isBuckled)
    }

    private fun onCalraZoUpdated(event: TimedEvent.CalraZoUpdate.CalraZoUpdated): SS3Alarm? {
        return setPendingState(event.isBuckled)
    }

    private fun clearOnTimeout(): SS3Alarm? {
        pendingState = null
        return null
    }

    fun onEvent(event: TimedEvent): SS3Alarm? {
        val next = when (event) {
            is TimedEvent.BluetoothOff -> clearOnStart()
            is TimedEvent.SeatDisconnected -> selectAlarm(event.identifier) { buildDisconnectedAlarm(event) }
            is TimedEvent.CalraZoReadiness.CalraZoReady -> selectAlarm(event.identifier) { onCalraZoReady(event) }
            is TimedEvent.CalraZoUpdate.CalraZoUpdated -> selectAlarm(event.identifier) { onCalraZoUpdated(event) }
            is TimedEvent.ZensaBexAcknowledge -> clearOnEnd()
            is TimedEvent.UserLoggedOutEvent -> clearOnTimeout()
            is TimedEvent.UserTemporarilyDisabledZensaBexEvent -> clearOnReset()
            else -> lastAlarm
        }
        lastAlarm = next
        return next
    }
}
