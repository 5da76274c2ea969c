/*
 * Keeps the view of one SS2 clip up to date across the event stream and renders an SS2CalraZoView
 * after every event. A dongle summary or ready event that lists the clip claims it for that
 * dongle. The clip is released only when that same dongle stops listing it or disconnects. The
 * time the clip was first seen buckled feeds ClipDurationMapper, which decides whether it has been
 * buckled too long. TemperatureStateMapper maps the reported temperature.
 */
package app.devicestate

import app.alarm.view.CalraZoState
import app.alarm.view.ConnectionState
import app.alarm.view.SS2CalraZoView
import app.alarm.view.ThresholdLevel
import app.commands.ChildPresence
import app.commands.ClipIdentifier
import app.commands.TimedEvent as DomainEvent
import app.commands.DongleIdentifier
import app.commands.SS2ClipInfo
import app.commands.SS2ConnectedClipState
import app.commands.SS2DongleSummary
import app.takebreak.ClipDurationMapper
import app.takebreak.ClipTimeLimit
import java.time.Duration
import java.time.Instant
import product2.ProductInfo
import temperature.trend.TemperatureStateMapper

internal class CalraZoSubProjector(
    private val identifier: ClipIdentifier,
    private var clipInfo: SS2ClipInfo,
    private val calraZoTakeBreakSubProjector: ClipDurationMapper,
    private val calraZoTemperatureLevelSubProjector: TemperatureStateMapper,
) {
    fun project(event: DomainEvent): SS2CalraZoView {
        when (event) {
            is DomainEvent.SS2ClipInfoUpdated -> {
                runIfIdentifier(event.identifier) { setClipInfo(event.clipInfo) }
            }

            is DomainEvent.SS2DongleSummaryUpdated -> {
                updateConnection(event.timestamp, event.identifier, event.summary)
            }

            is DomainEvent.SS2DongleReady -> {
                updateConnection(event.timestamp, event.identifier, event.summary)
            }

            is DomainEvent.SS2DongleDisconnected -> {
                clearConnectedDongle(event.identifier)
            }

            else -> {}
        }

        // The state is READY whenever any dongle currently claims the clip; this projector has no
        // connecting state.
        val connectionState = if (connectedDongleId != null) {
            ConnectionState.READY
        } else {
            ConnectionState.DISCONNECTED
        }

        // calraZoState stays null until a dongle has reported this clip, and the event's own
        // timestamp serves as "now" for the buckled duration.
        return SS2CalraZoView(
            identifier = identifier.macAddress,
            connectionState = connectionState,
            childName = clipInfo.name,
            dorraRixId = clipInfo.dorraRixId,
            productInfo = ProductInfo(clipInfo.productInfo),
            calraZoState = latestReading?.let { buildReading(event.timestamp, it) },
            connectedToDongleIdentifier = connectedDongleId?.macAddress,
        )
    }

    /**
     * This is the last state a dongle reported for this clip, and it is kept while some dongle
     * still owns the clip.
     */
    private var latestReading: SS2ConnectedClipState? = null
    private var connectedDongleId: DongleIdentifier? = null
    /**
     * Holds the start of the current buckled stretch; it is null while the clip is unbuckled or
     * there is no reading.
     */
    private var lastReadingTime: Instant? = null

    private fun setClipInfo(clipInfo: SS2ClipInfo) {
        this.clipInfo = clipInfo
    }

    private fun clearConnectedDongle(dongleId: DongleIdentifier) {
        // Disconnects of dongles other than the owner are ignored.
        if (connectedDongleId == dongleId) {
            latestReading = null
            connectedDongleId = null
            lastReadingTime = null
        }
    }

    private fun updateConnection(
        timestamp: Instant,
        dongleId: DongleIdentifier,
        summary: SS2DongleSummary,
    ) {
        val reading = summary.connectedClips.firstOrNull { it.identifier == identifier }
        // For example, if dongle A owns the clip and B sends a summary without it, A stays the
        // owner. If A then sends a summary without it, the owner becomes null. A summary from B
        // that lists the clip moves ownership to B.
        connectedDongleId = when {
            reading != null -> dongleId
            connectedDongleId == dongleId -> null
            else -> connectedDongleId
        }

        if (reading != null) {
            latestReading = reading
            // Keep the earliest buckled time while the clip stays buckled
            lastReadingTime = when (reading.isBuckled) {
                false -> null
                true -> lastReadingTime ?: timestamp
            }
        } else if (connectedDongleId == null) {
            latestReading = null
            lastReadingTime = null
        }
    }

    private fun runIfIdentifier(clipIdentifier: ClipIdentifier, action: () -> Unit) {
        if (clipIdentifier == identifier) {
            action()
        }
    }

    private fun buildReading(
        timestamp: Instant,
        reading: SS2ConnectedClipState,
    ): CalraZoState {
        // The duration in whole seconds is narrowed to Int. For example, buckled at t and an event
        // at t+150 s gives Present(150). With no buckled time the child counts as Absent.
        val childPresence = lastReadingTime?.let {
            ChildPresence.Present(Duration.between(it, timestamp).seconds.toInt())
        } ?: ChildPresence.Absent

        // isBuckledTooLong is true only when the mapper returns ClipTimeLimit.TooLong.
        val clipTimeLimit = calraZoTakeBreakSubProjector.toClipTimeLimit(childPresence)
        val batteryState = when (reading.isBatteryLow) {
            true -> ThresholdLevel.LOW
            false -> ThresholdLevel.NORMAL
        }
        val temperatureState = calraZoTemperatureLevelSubProjector.mapTemperature(reading.temperature)

        return CalraZoState(
            isBuckled = reading.isBuckled,
            isBuckledTooLong = clipTimeLimit is ClipTimeLimit.TooLong,
            batteryLevel = batteryState,
            temperature = temperatureState,
        )
    }
}
