/*
 * Turns a stream of timed events into an optional take-break alarm plus notification and tracking
 * requests. process hands each event to a handler that updates two maps: deviceStates holds a
 * ClipTimeLimit per SS2 or SS3 device, and pendingDevices holds the buckle start time and dongle
 * of each registered SS2 clip. After dispatch, process checks whether any device is TooLong. That
 * flag drives sessionTimer, which yields the alarm, and chooses between buildOutputs and
 * breakEndActions, which both work through breakTimer. The returned RequestBatch splits the
 * requests by type.
 */
package app.takebreak

import app.alarm.view.TakeBreakAlarm
import app.commands.ChildPresence
import app.commands.ClipIdentifier
import app.commands.DongleIdentifier
import app.commands.ProviderRequest
import app.commands.SS2DongleSummary
import app.commands.TimedEvent
import app.scheduling.InitializationGuard
import app.scheduling.RepeatGate
import app.scheduling.RequestBatch
import app.selterix.command.SpokenNotificationState
import app.selterix.command.TrackingAction
import app.selterix.command.TrackingRequest
import config.DeviceType2
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit

class TakeBreakProjector(
    private val takeBreakSubProjector: ClipDurationMapper,
) {
    /**
     * Copied from areSpokenNotificationsOn on initialization and on each configuration change,
     * then passed into every scheduled spoken notification.
     */
    private var breakEnabled: Boolean = false
    private val eventRecorder = InitializationGuard()

    /**
     * Keys wrap the raw identifier in an SS2 or SS3 subtype, so an SS2 clip and an SS3 seat are
     * separate entries; only TooLong values count toward the alarm.
     */
    private val deviceStates = mutableMapOf<ClipDeviceIdentifier, ClipTimeLimit>()
    /**
     * Only SS2 clips listed here are evaluated when a dongle summary arrives; clips in a summary
     * that were never registered are ignored.
     */
    private val pendingDevices = mutableMapOf<ClipIdentifier, ClipMetadata>()
    private val sessionTimer = RepeatGate(Duration.ofMillis(REPETITION_DURATION_MILLIS))
    private val breakTimer = RepeatGate(Duration.ofMillis(BREAK_DURATION_MILLIS))

    private fun buildDeviceStatus(): TrackingRequest.DeviceBuckledTooLongTrackingRequest {
        // Picks the TooLong entry with the largest overtimeInSeconds and reports its
        // timeInSeconds: overtimes of 120 and 300 give the time of the 300 entry, and no TooLong
        // entry gives null.
        val timeLimit = deviceStates.values
            .filterIsInstance<ClipTimeLimit.TooLong>()
            .maxByOrNull { it.overtimeInSeconds }
            ?.timeInSeconds

        // One type per too-long device, so two SS2 clips that are both over the limit give the SS2
        // type twice.
        val deviceTypes = deviceStates
            .filterValues { it is ClipTimeLimit.TooLong }
            .keys.map {
                when (it) {
                    is ClipDeviceIdentifier.SS2ClipDeviceIdentifier -> DeviceType2.SS2_DEVICE_TYPE
                    is ClipDeviceIdentifier.SS3ClipDeviceIdentifier -> DeviceType2.SS3_DEVICE_TYPE
                }
            }

        return TrackingRequest.DeviceBuckledTooLongTrackingRequest(timeLimit, deviceTypes)
    }

    private fun onSnapshot(
        event: TimedEvent.InitializationEvent,
    ) {
        // Adds to the existing entries without clearing them; a clip that is already known has its
        // metadata reset to nulls.
        event.registeredSS2Clips.forEach { registerDevice(it.identifier) }
        breakEnabled = event.userConfiguration.areSpokenNotificationsOn
    }

    private fun updateSession(
        now: Instant,
        isAnyTooLong: Boolean,
    ): TakeBreakAlarm? {
        // Armed while any device is TooLong and reset as soon as none is.
        if (isAnyTooLong) {
            sessionTimer.arm(now)
        } else {
            sessionTimer.reset()
        }

        return if (sessionTimer.isDue(now)) {
            TakeBreakAlarm()
        } else {
            null
        }
    }

    private fun breakEndActions(): List<ProviderRequest> {
        // Read before reset so the result reflects the state before this call; the None state is
        // sent only when a break had been started.
        val breakWasStarted = breakTimer.isStarted
        breakTimer.reset()
        return if (breakWasStarted) {
            listOf(
                SpokenNotificationState.SpokenNotificationNone,
            )
        } else {
            emptyList()
        }
    }

    private fun onDeviceRemoved(event: TimedEvent.SeatDisconnected) {
        // Only the SS3 key is removed, so an SS2 entry with the same raw identifier stays.
        deviceStates.remove(ClipDeviceIdentifier.SS3ClipDeviceIdentifier(event.identifier))
    }

    private fun onDeviceConnected(event: TimedEvent.CalraZoReadiness.CalraZoReady) {
        deviceStates[ClipDeviceIdentifier.SS3ClipDeviceIdentifier(event.identifier)] =
            takeBreakSubProjector.toClipTimeLimit(
                event.state.childIsPresent,
            )
    }

    private fun onDeviceChanged(event: TimedEvent.CalraZoUpdate.CalraZoUpdated) {
        deviceStates[ClipDeviceIdentifier.SS3ClipDeviceIdentifier(event.identifier)] =
            takeBreakSubProjector.toClipTimeLimit(
                event.state.childIsPresent,
            )
    }

    private fun registerDevice(clipIdentifier: ClipIdentifier) {
        // Overwrites any existing entry, so a repeated add drops the stored buckle start time and
        // dongle.
        pendingDevices[clipIdentifier] = ClipMetadata(null, null)
    }

    private fun unregisterDevice(deviceIdentifier: ClipIdentifier) {
        pendingDevices.remove(deviceIdentifier)
        // Drops both the registration and any current limit, so the clip no longer counts toward
        // TooLong.
        deviceStates.remove(ClipDeviceIdentifier.SS2ClipDeviceIdentifier(deviceIdentifier))
    }

    private fun resetDevicesOfType(event: TimedEvent.SS2DongleDisconnected) {
        // filter builds a new map, so writing back into pendingDevices inside forEach does not
        // change the map being iterated; the clips stay registered but lose their dongle link and
        // their limit.
        pendingDevices.filter { it.value.connectedToDongle == event.identifier }
            .forEach { (clipIdentifier, metadata) ->
                pendingDevices[clipIdentifier] =
                    metadata.copy(connectedToDongle = null)
                deviceStates.remove(ClipDeviceIdentifier.SS2ClipDeviceIdentifier(clipIdentifier))
            }
    }

    private fun onDevicesUpdated(
        now: Instant,
        dongleIdentifier: DongleIdentifier,
        summary: SS2DongleSummary,
    ) {
        val currentClips = summary.connectedClips.map { it.identifier }

        // First detaches clips this dongle held before that are missing from the new summary, and
        // clears their limit.
        pendingDevices.filter { it.value.connectedToDongle == dongleIdentifier }
            .filterKeys { !currentClips.contains(it) }
            .forEach { (clipIdentifier, metadata) ->
                pendingDevices[clipIdentifier] = metadata.copy(connectedToDongle = null)
                deviceStates.remove(ClipDeviceIdentifier.SS2ClipDeviceIdentifier(clipIdentifier))
            }

        summary.connectedClips
            .filter { pendingDevices.contains(it.identifier) }
            .map { it to requireNotNull(pendingDevices[it.identifier]) }
            .forEach { (connectedClip, metadata) ->
                val clipIdentifier = connectedClip.identifier
                val oldTime = metadata.buckledSince
                // Keeps the first buckle time across summaries: a clip buckled at t with no prior
                // time stores t, a summary at t+90s that is still buckled gives Present(90), and
                // an unbuckled summary clears it to Absent.
                val canonicalBuckledSince = if (connectedClip.isBuckled) oldTime ?: now else null

                pendingDevices[clipIdentifier] = ClipMetadata(
                    buckledSince = canonicalBuckledSince,
                    connectedToDongle = dongleIdentifier,
                )
                val presence = if (canonicalBuckledSince == null) {
                    ChildPresence.Absent
                } else {
                    val durationSeconds = Duration.between(canonicalBuckledSince, now)
                        .seconds
                        .toInt()
                    ChildPresence.Present(durationSeconds)
                }
                val result = takeBreakSubProjector.toClipTimeLimit(
                    presence,
                )

                deviceStates[ClipDeviceIdentifier.SS2ClipDeviceIdentifier(clipIdentifier)] = result
            }
    }


    private fun buildOutputs(
        now: Instant,
    ): List<ProviderRequest> {
        val outputs = mutableListOf<ProviderRequest>()
        // Armed on every event while a device is too long; when it is due, start marks the break
        // so that breakEndActions later emits the None state.
        breakTimer.arm(now)

        if (breakTimer.isDue(now)) {
            breakTimer.start(now)
            outputs += listOf(
                SpokenNotificationState.SpokenNotificationSchedule(
                    spokenNotificationsEnabled = breakEnabled,
                ),
                buildDeviceStatus(),
            )
        }

        return outputs
    }

    private fun onBreakSettingsChanged(event: TimedEvent.UserConfigurationChangedEvent) {
        breakEnabled = event.userConfiguration.areSpokenNotificationsOn
    }

    fun process(event: TimedEvent): RequestBatch<TakeBreakAlarm?> {
        // Every event reaches eventRecorder before dispatch, including events the when below
        // ignores.
        eventRecorder.onEvent(event)

        val now = event.timestamp

        // SS2 clips go through registration and dongle summaries, while SS3 seats map directly
        // from childIsPresent in the CalraZo events.
        when (event) {
            is TimedEvent.InitializationEvent -> onSnapshot(event)
            is TimedEvent.UserConfigurationChangedEvent -> onBreakSettingsChanged(event)
            is TimedEvent.CalraZoReadiness.CalraZoReady -> onDeviceConnected(event)
            is TimedEvent.CalraZoUpdate.CalraZoUpdated -> onDeviceChanged(event)
            is TimedEvent.SeatDisconnected -> onDeviceRemoved(event)
            is TimedEvent.TakeBreakDialogPostponedEvent -> sessionTimer.start(event.timestamp)
            is TimedEvent.SS2ClipAdded -> registerDevice(event.identifier)
            is TimedEvent.SS2ClipRemoved -> unregisterDevice(event.identifier)
            is TimedEvent.SS2DongleReady -> onDevicesUpdated(event.timestamp, event.identifier, event.summary)
            is TimedEvent.SS2DongleSummaryUpdated -> onDevicesUpdated(event.timestamp, event.identifier, event.summary)
            is TimedEvent.SS2DongleDisconnected -> resetDevicesOfType(event)
            else -> Unit
        }

        // Computed after dispatch so that the change made by the current event is already
        // included.
        val isAnyTooLong = deviceStates.values.any { it is ClipTimeLimit.TooLong }
        val alarm = updateSession(now, isAnyTooLong)
        // A too-long state drives break scheduling; otherwise any started break is ended.
        val outputs = if (isAnyTooLong) {
            buildOutputs(now)
        } else {
            breakEndActions()
        }
        // Requests are split by type, and an output that is neither a TrackingAction nor a
        // TrackingRequest lands in neither list.
        return RequestBatch(
            payload = alarm,
            notificationRequests = outputs.filterIsInstance<TrackingAction>(),
            trackingRequests = outputs.filterIsInstance<TrackingRequest>()
        )
    }

    private companion object {
        /**
         * Both intervals are 30 minutes, or 1,800,000 ms.
         */
        val BREAK_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(30)
        val REPETITION_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }
}
