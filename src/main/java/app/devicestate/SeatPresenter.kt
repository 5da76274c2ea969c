/*
 * Tracks the display state of one seat and turns each timed event into a new view of that seat.
 * handleEvent passes on only those events whose identifier equals this presenter's seat
 * identifier. Private setters then update the connection state, the connectability, the seat info,
 * the latest seat state and the user's reconnect time. The latest seat state is mapped into a
 * CalraZoState through the three injected mappers only when the view is built, so each view
 * reflects what those mappers return at that moment.
 */
package app.devicestate

import app.alarm.view.CalraZoState
import app.alarm.view.ConnectabilityState
import app.alarm.view.ConnectionState
import app.alarm.view.SS3CalraZoView
import app.alarm.view.ReconnectAt
import app.battery.notification.BatteryLevelClassifier
import app.commands.ChildPresence
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.commands.SeatState
import app.commands.TimedEvent
import app.takebreak.ClipDurationMapper
import app.takebreak.ClipTimeLimit
import product2.ProductInfo
import temperature.trend.TemperatureStateMapper
import java.time.Instant

/**
 * Process events independently for each seat.
 */
class SeatPresenter(
    private val seatIdentifier: SeatIdentifier,
    private var seatInfo: SeatInfo,
    private val calraZoBatterySubProjector: BatteryLevelClassifier,
    private val calraZoTakeBreakSubProjector: ClipDurationMapper,
    private val calraZoTemperatureLevelSubProjector: TemperatureStateMapper
) {
    /**
     * Null until the first ready or update event, which makes calraZoState null.
     */
    private var snapshot: SeatState? = null
    /**
     * Set only by a disconnect the user intended, and cleared by connecting or connected events.
     * Other disconnect reasons leave it as it was. The view filters it against the event time
     * rather than clearing it once it has passed.
     */
    private var lastIntentToDisconnect: Instant? = null
    private var connectionState: ConnectionState = ConnectionState.DISCONNECTED
    /**
     * Reset to UNKNOWN on connect and on disconnect, while a connecting event leaves it as it is.
     * Only a discovery event sets a known value.
     */
    private var connectabilityState: ConnectabilityState = ConnectabilityState.UNKNOWN

    /**
     * Returns a view for every event, including events ignored as foreign or of another type. For
     * those, only reconnectAt can differ, because it is checked against the new event's timestamp.
     */
    fun handleEvent(event: TimedEvent): SS3CalraZoView {
        when (event) {
            is TimedEvent.ClipDiscovery -> runIfFromOurSeat(event.identifier) {
                setConnectable(event.isConnectable)
            }
            is TimedEvent.SeatConnecting -> runIfFromOurSeat(event.identifier) { setConnecting() }
            is TimedEvent.SeatConnected -> runIfFromOurSeat(event.identifier) { setConnected() }
            is TimedEvent.SeatDisconnected -> runIfFromOurSeat(event.identifier) {
                setDisconnected(event.disconnectReason)
            }
            is TimedEvent.SeatBasicInfoChanged -> runIfFromOurSeat(event.identifier) {
                setSeatInfo(event.seatInfo)
            }
            is TimedEvent.CalraZoReadiness.CalraZoReady -> runIfFromOurSeat(event.identifier) { setReady(event.state) }
            is TimedEvent.CalraZoUpdate.CalraZoUpdated -> runIfFromOurSeat(event.identifier) {
                // Updates take the same path as readiness, so each one also sets the connection
                // state to READY and replaces the whole snapshot.
                setReady(event.state)
            }
            else -> Unit
        }
        // Example: a stored reconnect time of 10:05 is reported for an event stamped 10:05,
        // because equal times still count, and dropped for one stamped 10:06.
        return SS3CalraZoView(
            identifier = seatIdentifier.macAddress,
            connectionState = connectionState,
            childName = seatInfo.seatName,
            carDescription = seatInfo.carDescription,
            productInfo = ProductInfo(seatInfo.productInfo),
            dorraRixId = seatInfo.dorraRixId,
            calraZoState = snapshot?.let { it.toSeatStatus() },
            reconnectAt = lastIntentToDisconnect.actualReconnectAt(event.timestamp),
            connectable = connectabilityState
        )
    }

    // Only a reconnect time that has not passed yet is reported.
    private fun Instant?.actualReconnectAt(now: Instant): ReconnectAt? = this
        ?.takeIf { !it.isBefore(now) }
        ?.let { ReconnectAt(it) }

    // region setters
    private fun setSeatInfo(newSeatInfo: SeatInfo) {
        this@SeatPresenter.seatInfo = newSeatInfo
    }

    private fun setConnected() {
        connectionState = ConnectionState.CONNECTED
        lastIntentToDisconnect = null
        connectabilityState = ConnectabilityState.UNKNOWN
    }

    private fun setConnecting() {
        connectionState = ConnectionState.CONNECTING
        lastIntentToDisconnect = null
    }

    private fun setDisconnected(reason: app.commands.ConnectionState) {
        if (reason is app.commands.ConnectionState.IntendedByUser) lastIntentToDisconnect = reason.reconnectAt
        connectionState = ConnectionState.DISCONNECTED
        // Dropping the snapshot gives the view a null calraZoState until the next ready or update
        // event.
        snapshot = null
        connectabilityState = ConnectabilityState.UNKNOWN
    }

    private fun setConnectable(connectable: Boolean) {
        connectabilityState = when (connectable) {
            true -> ConnectabilityState.CONNECTABLE
            else -> ConnectabilityState.NOT_CONNECTABLE
        }
    }

    private fun runIfFromOurSeat(identifier: SeatIdentifier, action: () -> Unit) {
        // Identifiers are compared with equals. Events for other seats run no action and change
        // nothing.
        if (identifier == seatIdentifier) action()
    }
    // endregion

    private fun SeatState.toSeatStatus(): CalraZoState =
        CalraZoState(
            isBuckled = this.childIsPresent is ChildPresence.Present,
            isBuckledTooLong = calraZoTakeBreakSubProjector.toClipTimeLimit(this.childIsPresent) is ClipTimeLimit.TooLong,
            batteryLevel = calraZoBatterySubProjector.classify(battery),
            temperature = calraZoTemperatureLevelSubProjector.mapTemperature(temperature)
        )

    /**
     * Sets READY whatever the prior state is, so a ready event that arrives while DISCONNECTED
     * moves straight to READY.
     */
    private fun setReady(seatState: SeatState) {
        connectionState = ConnectionState.READY
        snapshot = seatState
    }
}
