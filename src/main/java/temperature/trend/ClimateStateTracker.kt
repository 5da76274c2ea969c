/*
 * Turns a stream of timed device events into critical-temperature alarm requests. Each call to
 * process first updates per-seat state, with SS3 seats keyed by SeatIdentifier and SS2 clips
 * grouped under their dongle. It then reduces the stored TrendStates to one alert temperature or
 * null. A five-minute RepeatGate decides whether a popup, a scheduled notification and a tracking
 * request go out. All maps and both flags are plain mutable instance state with no locking, so
 * calls on one instance must not overlap.
 */
package temperature.trend

import app.alarm.view.ClimateMode
import app.alarm.view.CriticalTemperatureAlarmView
import app.alarm.view.Temperature
import app.commands.ChildPresence
import app.commands.DongleIdentifier
import app.commands.ClipIdentifier as SS2ClipIdentifier
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SS2ConnectedClipState
import app.commands.TimedEvent
import app.scheduling.RepeatGate
import app.scheduling.RequestBatch
import app.selterix.command.TemperatureCommand
import app.selterix.command.TrackingRequest
import config.DeviceType2 as DeviceType
import java.time.Duration
import java.time.Instant

class ClimateStateTracker(
    private val temperatureTrendProjectorFactory: TrendProjectorFactory
) {
    /** Tracks if the child is present in the car. */
    private var lastPresence = false

    /** Whether a critical temperature alert is currently active. */
    private var alertActive = false

    /** A one-to-one map of seat identifier and projector instances. */
    private val seatProjectors = mutableMapOf<SeatIdentifier, TemperatureTrendProjector>()

    /** A one-to-many map of zone identifiers and projector instances. */
    private val zoneSeats = mutableMapOf<DongleIdentifier, MutableSet<SS2ClipTrendProjector>>()

    /** A one-to-one map of seat identifier and calculated states. */
    private val seatStates = mutableMapOf<ClipIdentifier, TrendState>()

    private val trendWindow = RepeatGate(
        repeatEvery = Duration.ofMinutes(5)
    )

    /**
     * Every event, including those that fall into the else branch, still runs the trend evaluation
     * at its own timestamp, so any event can find the gate due and release a repeated
     * notification.
     */
    fun process(
        event: TimedEvent,
    ): RequestBatch<CriticalTemperatureAlarmView?> {
        when (event) {
            is TimedEvent.InitializationEvent -> {
                // lastPresence receives the spoken-notification setting, not presence data; it is
                // read only when a notification is scheduled, as spokenNotificationEnabled.
                lastPresence = event.userConfiguration.areSpokenNotificationsOn
            }

            is TimedEvent.UserConfigurationChangedEvent -> {
                lastPresence = event.userConfiguration.areSpokenNotificationsOn
            }

            is TimedEvent.CalraZoReadiness.CalraZoReady -> {
                // Readiness and update events for SS3 seats share one path, so the first sample
                // for a seat also creates its projector.
                updateSeatSample(
                    timestamp = event.timestamp,
                    seatId = event.identifier,
                    seatState = event.state
                )
            }

            is TimedEvent.CalraZoUpdate.CalraZoUpdated -> {
                updateSeatSample(
                    timestamp = event.timestamp,
                    seatId = event.identifier,
                    seatState = event.state
                )
            }

            is TimedEvent.SeatDisconnected -> {
                // Only SS3 seats are removed here; SS2 clips leave through dongle summaries or a
                // dongle disconnect.
                removeSeat(event.identifier)
            }

            is TimedEvent.SS2DongleReady -> {
                // updateZoneSeats treats the connectedClips list as the complete set for the
                // dongle and drops any tracked clip missing from it.
                updateZoneSeats(
                    timestamp = event.timestamp,
                    zoneId = event.identifier,
                    clipStates = event.summary.connectedClips
                )
            }

            is TimedEvent.SS2DongleSummaryUpdated -> {
                updateZoneSeats(
                    timestamp = event.timestamp,
                    zoneId = event.identifier,
                    clipStates = event.summary.connectedClips
                )
            }

            is TimedEvent.SS2DongleDisconnected -> {
                removeZone(event.identifier)
            }

            is TimedEvent.CriticalTemperatureDialogPostponedEvent -> {
                // Clearing alertActive hides the popup on later evaluations where the gate is not
                // due; the next due evaluation that has an alert temperature sets it again.
                alertActive = false
            }

            else -> Unit
        }
        // A null result is treated as no alert: the gate is not armed, and on a due evaluation it
        // is reset.
        val alertTemperature = buildRoomStatus()
        val result = evaluateTrend(
            timestamp = event.timestamp,
            alertTemperature = alertTemperature
        )
        return RequestBatch(
            payload = when (result.showPopup) {
                is DisplayState.Show -> CriticalTemperatureAlarmView(
                    temperature = result.showPopup.temperature
                )

                DisplayState.HiddenState -> null
            },
            notificationRequests = when (result.showNotification) {
                is DisplayState.Show -> listOf(
                    TemperatureCommand.Schedule(
                        temperature = result.showNotification.temperature,
                        spokenNotificationEnabled = lastPresence
                    )
                )

                DisplayState.HiddenState -> emptyList()
            },
            trackingRequests = when (result.showNotification) {
                is DisplayState.Show -> listOf(
                    TrackingRequest.CriticalTemperatureTrackingRequest(
                        temperatureCelsius = result.showNotification.temperature.temperatureCelsius,
                        devicesTypes = getActiveAlertSeats()
                    )
                )

                is DisplayState.HiddenState -> emptyList()
            }
        )
    }

    /**
     * There are three outcomes. If the gate is not due, there is no notification, and the popup
     * shows only with a temperature and alertActive set. If it is due and there is a temperature,
     * the gate starts, alertActive is set and both are shown. If it is due with no temperature,
     * the gate resets and alertActive clears. Example: a hot reading arrives while the gate is not
     * due and alertActive is false, so nothing is shown until isDue turns true.
     */
    private fun evaluateTrend(
        timestamp: Instant,
        alertTemperature: Temperature?
    ): Result {
        if (alertTemperature != null) {
            trendWindow.arm(timestamp)
        }
        if (!trendWindow.isDue(timestamp)) {
            // Requiring a non-null temperature hides the popup as soon as no seat qualifies,
            // although alertActive stays true until the next due evaluation; if a qualifying seat
            // returns before then, the popup reappears at once.
            val isAlertActive = alertTemperature != null && alertActive
            return Result(
                showNotification = DisplayState.HiddenState,
                showPopup = when (isAlertActive) {
                    true -> DisplayState.Show(alertTemperature)
                    false -> DisplayState.HiddenState
                }
            )
        }
        return if (alertTemperature != null) {
            trendWindow.start(timestamp)
            alertActive = true
            Result(
                showNotification = DisplayState.Show(alertTemperature),
                showPopup = DisplayState.Show(alertTemperature)
            )
        } else {
            trendWindow.reset()
            alertActive = false
            Result(
                showNotification = DisplayState.HiddenState,
                showPopup = DisplayState.HiddenState
            )
        }
    }

    /**
     * Each seat and clip gets its own projector built from TemperatureTrendConfig.DEFAULT; no
     * projector is shared between keys.
     */
    private fun createProjector(): TemperatureTrendProjector {
        return temperatureTrendProjectorFactory.createProjector(
            temperatureTrendConfig = TemperatureTrendConfig.DEFAULT
        )
    }

    /**
     * SS2 counterpart of updateSeatSample. The projector is fed on every summary, but the result
     * is stored as Ready only while the clip reports isBuckled; otherwise the state is
     * LoadingState, which buildRoomStatus and getActiveAlertSeats skip.
     */
    private fun recordProjection(
        timestamp: Instant,
        seatId: SS2ClipIdentifier,
        seatState: SS2ConnectedClipState,
        projector: TemperatureTrendProjector
    ) {
        val trendWithTemperature = projector.project(
            temperatureInEvent = seatState.temperature,
            now = timestamp
        )
        val seatTrackerId = ClipIdentifier(seatId)
        seatStates[seatTrackerId] = when (seatState.isBuckled) {
            true -> TrendState.Ready(trendWithTemperature)
            false -> TrendState.LoadingState
        }
    }

    /**
     * Uses the same filters as buildRoomStatus (Ready, trend not POSITIVE, level not COMFORT), so
     * the reported types come from seats that could supply the alert temperature; two qualifying
     * seats of one type list that type twice.
     */
    private fun getActiveAlertSeats(): List<DeviceType> {
        return seatStates.filter { (_, state) ->
            state is TrendState.Ready &&
                    state.temperatureWithTrend.trend != TrendDirection.POSITIVE &&
                    state.temperatureWithTrend.temperature.temperatureLevel != ClimateMode.COMFORT
        }.map { (identifier, _) ->
            identifier.deviceType
        }
    }

    /**
     * Example: a Ready HOT seat and a Ready COLD seat, both with non-POSITIVE trends, both pass,
     * and selectClosestTemperature chooses between them; a seat with a POSITIVE trend, a COMFORT
     * level or LoadingState contributes nothing.
     */
    private fun buildRoomStatus(): Temperature? {
        val temperatures = seatStates.values
            .asSequence()
            .filterIsInstance<TrendState.Ready>()
            .filter { it.temperatureWithTrend.trend != TrendDirection.POSITIVE }
            .filter {
                it.temperatureWithTrend.temperature.temperatureLevel !=
                        ClimateMode.COMFORT
            }
            .map { it.temperatureWithTrend.temperature }
            .toList()
        return temperatures.selectClosestTemperature()
    }

    private fun removeSeat(seatId: SeatIdentifier) {
        // ClipIdentifier(seatId) yields the same SS3 key that updateSeatSample writes, so both
        // maps drop the same seat.
        seatProjectors.remove(key = seatId)
        seatStates.remove(ClipIdentifier(seatId))
    }

    private fun updateSeatSample(
        timestamp: Instant,
        seatId: SeatIdentifier,
        seatState: SeatState
    ) {
        // Projection runs whether or not a child is present; presence decides only whether the
        // stored state is Ready or LoadingState.
        val projector = seatProjectors.getOrPut(seatId) { createProjector() }
        val trendWithTemperature = projector.project(
            temperatureInEvent = seatState.temperature,
            now = timestamp
        )
        val seatTrackerId = ClipIdentifier(seatId)
        seatStates[seatTrackerId] = when (seatState.childIsPresent is ChildPresence.Present) {
            true -> TrendState.Ready(trendWithTemperature)
            false -> TrendState.LoadingState
        }
    }

    private fun updateZoneSeats(
        timestamp: Instant,
        zoneId: DongleIdentifier,
        clipStates: List<SS2ConnectedClipState>
    ) {
        // Example: a zone tracking clips A and B receives [B, C]. C gets a new projector, while
        // A's projector and stored state are removed, and then B and C are both projected.
        val projectors = zoneSeats.getOrPut(zoneId) { mutableSetOf() }
        val oldProjectorIds = projectors.map { it.clipIdentifier }.toSet()
        val newProjectorIds = clipStates.map { it.identifier }
        val projectorIdsToBeAdded = newProjectorIds - oldProjectorIds
        projectorIdsToBeAdded.forEach { projectorId ->
            projectors.add(
                element = SS2ClipTrendProjector(
                    clipIdentifier = projectorId,
                    trendProjector = createProjector()
                )
            )
        }
        val projectorIdsToBeRemoved = oldProjectorIds - newProjectorIds
        projectorIdsToBeRemoved.forEach { projectorId ->
            projectors.removeAll { it.clipIdentifier == projectorId }
            seatStates.remove(ClipIdentifier(projectorId))
        }
        // requireNotNull cannot fail because getOrPut above inserted the set. After the diff,
        // every remaining projector id appears in clipStates, so first always finds a match; with
        // duplicate ids, the first matching clip wins.
        requireNotNull(zoneSeats[zoneId]).forEach { projector ->
            val projectorId = projector.clipIdentifier
            val trendProjector = projector.trendProjector
            val projectionState = clipStates.first { clipState ->
                clipState.identifier == projectorId
            }
            recordProjection(
                timestamp = timestamp,
                seatId = projectorId,
                seatState = projectionState,
                projector = trendProjector
            )
        }
    }

    private fun removeZone(zoneId: DongleIdentifier) {
        // Each element here is a whole SS2ClipTrendProjector; the key built from its MAC address
        // and SS2_DEVICE_TYPE equals the one recordProjection stores. seatProjectors is untouched
        // because SS2 projectors live only in zoneSeats.
        zoneSeats[zoneId]?.forEach { projectorId ->
            seatStates.remove(
                ClipIdentifier(
                    macAddress = projectorId.clipIdentifier.macAddress,
                    deviceType = DeviceType.SS2_DEVICE_TYPE
                )
            )
        }
        zoneSeats.remove(key = zoneId)
    }
}
