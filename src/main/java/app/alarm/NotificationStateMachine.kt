/*
 * Turns a stream of TimedEvents into an alarm state, a view of that alarm and a RequestBatch of
 * outgoing requests. Each handleEvent call first updates the per-device workers, then resets a
 * Disabled state that has expired or been cancelled, then asks every worker for triggers to derive
 * the next AlarmState. The old, reset and new states together choose one list of requests, which
 * is split by type into the batch next to the view. Across calls the machine keeps state, gpsState
 * and startedAt; startedAt records when the first notification bundle went out and decides whether
 * later location events send a first notification or silent updates.
 */
package app.alarm

import app.alarm.GpsUtils.extractGps
import app.alarm.view.AlarmView
import app.alarm.view.AlarmView.ZensaBexAlarmView
import app.alarm.view.AlarmView.DisabledZensaBexView
import app.alarm.view.NotificationState
import app.fenbefen.ZensaBexDismissRequest
import app.fenbefen.ZensaBexNotifyFamilyRequest
import app.fenbefen.ZensaBexRequest
import app.fenbefen.ZensaBexRequest.Cancel
import app.commands.DongleIdentifier
import app.commands.ProviderRequest
import app.commands.SeatIdentifier
import app.commands.TimedEvent
import app.commands.UserConfiguration
import app.identity.UuidGenerator
import app.scheduling.ScheduleTimerRequest
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import app.selterix.command.ChildScheduleCommand
import app.selterix.command.ChildScheduleCommand.CancelZensaBex
import app.selterix.command.ChildScheduleCommand.SetChildSchedule
import app.selterix.command.NotificationTimestamp
import app.selterix.command.TrackingRequest
import app.selterix.command.TrackingRequest.ZensaBexCanceledTrackingRequest
import app.selterix.command.TrackingRequest.ZensaBexLeftTrackingRequest
import app.selterix.command.TrackingRequest.ZensaBexRemovedTrackingRequest
import app.selterix.command.TrackingRequest.ZensaBexScheduledTrackingRequest
import app.selterix.command.TrackingRequest.ZensaBexUpdatedTrackingRequest
import app.selterix.command.TrackingRequest.FamilyZensaBexTrackingRequest
import com.pelrano.selterix.data.model.notification.AddressGps
import location2.LocationProviderRequest
import location2.LocationProviderRequest.Priority
import java.time.Duration
import java.time.Instant
import java.util.UUID

class NotificationStateMachine(
    private val uuidGenerator: UuidGenerator,
    private val ss3ZensaBexWorkerFactory: StateFactory,
    private val ss2ZensaBexWorker: AlarmHandler,
) {

    private val eventHistory = InitializationGuard()
    /**
     * Fed each event before its getValues, getLabels and getDeviceTypes are read in the same call.
     */
    private val notificationBuilder = AlarmStateMapper()

    /**
     * Workers keyed by device; while the state is not Disabled each is asked for a trigger on
     * every event, and when no worker returns one the state becomes Inactive.
     */
    private val ss2Clients = mutableMapOf<DongleIdentifier, AlarmHandler>()
    private val ss3Clients = mutableMapOf<SeatIdentifier, AlarmTracker>()
    /**
     * Set by InitializationEvent or UserConfigurationChangedEvent; building a SetChildSchedule
     * before either arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var userConfiguration: UserConfiguration

    private var state: AlarmState = AlarmState.Inactive
    private var gpsState: GpsState = GpsState.Unavailable
    /**
     * Time the first notification bundle was sent for the current alarm; null means the alarm is
     * still WAITING, and finishSession clears it.
     */
    private var startedAt: Instant? = null

    fun handleEvent(event: TimedEvent): RequestBatch<AlarmView?> {
        eventHistory.onEvent(event)
        notificationBuilder.applyEvent(event)

        // Device maps change before the workers are queried, so a newly added device's worker
        // already sees the adding event and a removed one does not.
        when (event) {
            is TimedEvent.InitializationEvent -> loadConfiguration(event)
            is TimedEvent.UserConfigurationChangedEvent -> {
                userConfiguration = event.userConfiguration
            }

            is TimedEvent.SS2DongleAdded -> ss2Clients += event.identifier to AlarmHandler()
            is TimedEvent.SS2DongleRemoved -> ss2Clients -= event.identifier
            is TimedEvent.SeatAdded -> ss3Clients += (event.identifier to ss3ZensaBexWorkerFactory.create(
                event.identifier,
            ))
            is TimedEvent.SeatRemoved -> ss3Clients -= event.identifier
            else -> {
            }
        }

        // Three snapshots drive the transition: the stored state, that state with an expired or
        // cancelled Disabled turned into Inactive, and the result after the workers' triggers are
        // merged.
        val currentState = state
        val resetState = resetIfFinished(event, currentState)
        val updatedState = mergeWorkerResults(event, resetState)
        // Counts devices after this event's additions and removals: one seat gives 5 s, no devices
        // give 0 s.
        val window = durationFor(ss2Clients.size + ss3Clients.size)
        // The first matching branch wins, so Bluetooth off or logout ends the session even if
        // workers still report triggers, and location events never reach the transition branches
        // below.
        val requests = when {
            event is TimedEvent.BluetoothOff ||
                    event is TimedEvent.UserLoggedOutEvent -> finishSession(resetState)
            event is TimedEvent.LocationAcquiredEvent ->
                handleLocationEvent(event, updatedState, window)
            event is TimedEvent.LocationRequestTimedOutEvent ->
                handleAckEvent(event, updatedState)
            // An active alarm whose triggers have all cleared is finished.
            resetState is AlarmState.Active && updatedState is AlarmState.Inactive ->
                finishSession(resetState)
            // Uses currentState rather than resetState, but the two are equal here because only a
            // Disabled state is ever reset.
            currentState is AlarmState.Active && updatedState is AlarmState.Disabled ->
                buildFinalBundle(updatedState, currentState)
            // A new alarm only requests a location; notifications wait for that fix or for the
            // request's timeout.
            resetState is AlarmState.Inactive && updatedState is AlarmState.Active ->
                startAcquisition(updatedState)
            !resetState.isSameKind(updatedState) ->
                buildIdleActions(updatedState)
            // Reached only when no branch above matched.
            currentState is AlarmState.Disabled &&
                    event is TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent ->
                handleV2Event(currentState, event)
            else -> emptyList()
        }

        val view = when (updatedState) {
            is AlarmState.Active -> {
                val id = updatedState.uuid.toString()
                val values = notificationBuilder.getValues(updatedState)
                val labels = notificationBuilder.getLabels(updatedState)
                val gps = extractGps(gpsState)
                // Example: with startedAt 10:00:06 an event at 10:03:07 gives FAMILY_NOTIFIED,
                // while one at 10:03:06 is still USER_NOTIFIED because the comparison is strict.
                val notificationState = if (startedAt == null) {
                    NotificationState.WAITING
                } else if (isFamilyTimedOut(event.timestamp)) {
                    NotificationState.FAMILY_NOTIFIED
                } else NotificationState.USER_NOTIFIED
                val triggeredAt = updatedState.triggeredAt
                // With triggeredAt 10:00:00 and a 5 s window this is 10:00:05.
                val userNotificationTime = updatedState.triggeredAt.plusSeconds(window.seconds)
                // Before the first notification the family time is projected from the window, e.g.
                // 10:00:00 + 5 s + 180 s = 10:03:05; afterwards it is fixed at startedAt + 180 s.
                val familyNotificationTime = if (startedAt != null) {
                    startedAt!!.plusSeconds(180)
                } else {
                    updatedState.triggeredAt.plusSeconds(window.seconds).plusSeconds(180)
                }
                ZensaBexAlarmView(
                    id,
                    values,
                    labels,
                    gps,
                    notificationState,
                    triggeredAt,
                    userNotificationTime,
                    familyNotificationTime,
                )
            }

            is AlarmState.Disabled ->
                DisabledZensaBexView(updatedState.triggeredAt, updatedState.duration)

            AlarmState.Inactive -> null
        }

        state = updatedState

        // Each request is routed by its type; a request that is none of these five types is left
        // out of the batch.
        val notificationRequests = requests.mapNotNull { it as? ChildScheduleCommand }
        val locationRequests =
            requests.mapNotNull { it as? LocationProviderRequest }
        val apiRequests =
            requests.mapNotNull { it as? ZensaBexRequest }
        val trackingRequests =
            requests.mapNotNull { it as? TrackingRequest }
        val scheduleTimerRequests =
            requests.mapNotNull { it as? ScheduleTimerRequest }
        // Tells the caller to unregister once no alarm is active.
        val shouldUnRegister = state == AlarmState.Inactive
        return RequestBatch(
            view,
            notificationRequests,
            apiRequests,
            locationRequests,
            trackingRequests,
            scheduleTimerRequests,
            shouldUnRegister,
        )
    }

    private fun mergeWorkerResults(
        event: TimedEvent,
        current: AlarmState,
    ): AlarmState {
        // Workers are not queried at all while disabled, so they see none of the events in that
        // period.
        if (current is AlarmState.Disabled) return current

        // Every worker is asked, even after another has triggered; null answers are dropped.
        val ss2Triggers = ss2Clients
            .map { (_, worker) -> worker.onEvent(event) }
            .filterNotNull()
        val ss3Triggers = ss3Clients
            .map { (_, worker) -> worker.onEvent(event) }
            .filterNotNull()
        val triggers = (ss2Triggers + ss3Triggers)

        // The disable check comes before the trigger check, so an active alarm is disabled even if
        // this event also cleared its triggers, while an Inactive state ignores the disable event.
        return if (current is AlarmState.Active
            && event is TimedEvent.UserTemporarilyDisabledZensaBexEvent
        ) {
            AlarmState.Disabled(
                event.timestamp,
                event.duration,
            )
        } else if (triggers.isEmpty()) {
            // No triggers end any alarm; otherwise an existing Active keeps its uuid and
            // triggeredAt with the new triggers, and from Inactive a new alarm starts with a fresh
            // uuid stamped at this event.
            AlarmState.Inactive
        } else if (current is AlarmState.Active) current.copy(alarms = triggers)
        else AlarmState.Active(triggers, uuidGenerator.generate(), event.timestamp)
    }

    private fun resetIfFinished(
        event: TimedEvent,
        current: AlarmState,
    ): AlarmState {
        // Once isExpiredAt reports true for the event's time, or the user cancels, the state drops
        // to Inactive here, so mergeWorkerResults queries the workers again in the same call and
        // may start a new alarm at once.
        val shouldReset = current is AlarmState.Disabled
                && (current.isExpiredAt(event.timestamp)
                || event is TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent)
        return if (shouldReset) AlarmState.Inactive else current
    }

    /**
     * Sends the removal tracking request only if the disable period had not yet expired at the
     * cancel event; an expired one yields nothing.
     */
    private fun handleV2Event(
        current: AlarmState.Disabled,
        event: TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent,
    ): List<ProviderRequest> = if (current.isExpiredAt(event.timestamp)) {
        emptyList()
    } else listOf(ZensaBexRemovedTrackingRequest)

    private fun handleLocationEvent(
        event: TimedEvent.LocationAcquiredEvent,
        newState: AlarmState,
        window: Duration,
    ): List<ProviderRequest> {
        // Fixes that arrive while no alarm is active are discarded without touching gpsState.
        if (newState !is AlarmState.Active) {
            return emptyList()
        }
        // Strictly after triggeredAt + window: with triggeredAt 10:00:00 and a 5 s window, a fix
        // at 10:00:05 only updates gpsState, while one at 10:00:06 sends notifications.
        val isEnabled = event.timestamp.isAfter(newState.triggeredAt.plus(window))
        // Stored before the requests are built, so each of them carries this fix.
        gpsState = GpsState.Acquired(
            AddressGps(
                event.location.latitude,
                event.location.longitude,
                event.formattedAddress,
            ),
        )
        // The first qualifying fix sends the first notification, the family request and both
        // tracking requests, and sets startedAt; later fixes send only a silent update and an
        // updated tracking request.
        return if (isEnabled && startedAt == null) {
            startedAt = event.timestamp
            listOf(
                buildSs2Notification(newState),
                buildAlertDetail(newState),
                buildLocationAlert(newState),
                buildGpsUpdate(),
            )
        } else if (isEnabled && startedAt != null) {
            listOf(
                buildSs3Notification(newState),
                buildLocationUpdate(newState),
            )
        } else {
            emptyList()
        }
    }

    private fun handleAckEvent(
        event: TimedEvent.LocationRequestTimedOutEvent,
        newState: AlarmState,
    ): List<ProviderRequest> {
        if (newState !is AlarmState.Active) {
            return emptyList()
        }
        // Only a timeout whose requestId equals this alarm's uuid counts; startAcquisition passes
        // that uuid into the location request.
        if (newState.uuid != event.requestId) return emptyList()
        // Without a fix gpsState is still Empty, so the first bundle goes out with null
        // coordinates; if notifications already went out, only the family request is repeated.
        return if (startedAt == null) {
            startedAt = event.timestamp
            listOf(
                buildSs2Notification(newState),
                buildAlertDetail(newState),
                buildLocationAlert(newState),
                buildGpsUpdate(),
            )
        } else return listOf(
            buildAlertDetail(newState),
        )
    }

    /**
     * Sends a silent update, the family request and an updated tracking request only after the
     * first notification; before it nothing goes out.
     */
    private fun buildIdleActions(state: AlarmState): List<ProviderRequest> =
        if (startedAt != null && state is AlarmState.Active) {
            listOf(
                buildSs3Notification(state),
                buildAlertDetail(state),
                buildLocationUpdate(state),
            )
        } else {
            emptyList()
        }

    private fun finishSession(state: AlarmState): List<ProviderRequest> {
        val commands = when (state) {
            is AlarmState.Active -> {
                // An alarm still WAITING has sent nothing, so there is nothing to cancel or
                // dismiss.
                if (startedAt == null) {
                    emptyList()
                } else {
                    listOf(
                        Cancel(state.uuid),
                        ZensaBexDismissRequest(state.uuid),
                        CancelZensaBex(state.uuid),
                        ZensaBexCanceledTrackingRequest(
                            state.uuid.toString(),
                            notificationBuilder.getDeviceTypes(state),
                        ),
                    )
                }
            }

            is AlarmState.Disabled -> emptyList()
            AlarmState.Inactive -> emptyList()
        }
        // Cleared for every state, so the next alarm starts WAITING with no stale location.
        gpsState = GpsState.Unavailable
        startedAt = null
        return commands
    }

    private fun startAcquisition(state: AlarmState.Active): List<ProviderRequest> {
        // Marks a location as requested but not yet received, so the view shows no coordinates
        // until a fix arrives.
        gpsState = GpsState.Empty
        val request = createLocationRequest(state.uuid)
        return listOf(request)
    }

    private fun buildFinalBundle(
        updatedState: AlarmState.Disabled,
        currentState: AlarmState.Active,
    ): List<ProviderRequest> {
        // The ending alarm's cancel requests come first, then the left tracking request and a
        // timer for the disable duration under its own new uuid.
        val commands = finishSession(currentState)
        return commands +
                listOf(
                    ZensaBexLeftTrackingRequest,
                    ScheduleTimerRequest(
                        uuidGenerator.generate(),
                        updatedState.duration,
                        updatedState.triggeredAt,
                    ),
                )
    }

    /**
     * Differs from buildSs3Notification only in stamping the alarm's triggeredAt as
     * FirstNotification instead of SilentUpdate.
     */
    private fun buildSs2Notification(active: AlarmState.Active): SetChildSchedule =
        SetChildSchedule(
            notificationBuilder.getValues(active),
            extractGps(gpsState),
            userConfiguration.areSpokenNotificationsOn,
            NotificationTimestamp.FirstNotification(active.triggeredAt.toEpochMilli()),
            active.uuid.toString(),
        )

    private fun buildSs3Notification(active: AlarmState.Active): SetChildSchedule =
        SetChildSchedule(
            notificationBuilder.getValues(active),
            extractGps(gpsState),
            userConfiguration.areSpokenNotificationsOn,
            NotificationTimestamp.SilentUpdate(active.triggeredAt.toEpochMilli()),
            active.uuid.toString(),
        )

    /**
     * Carries the alarm uuid, the current coordinates (null unless a fix was stored) and the
     * builder's labels and values.
     */
    private fun buildAlertDetail(active: AlarmState.Active): ZensaBexNotifyFamilyRequest =
        ZensaBexNotifyFamilyRequest(
            active.uuid,
            extractGps(gpsState),
            notificationBuilder.getLabels(active),
            notificationBuilder.getValues(active),
        )

    /**
     * Both coordinates are null when gpsState holds no fix.
     */
    private fun buildLocationAlert(active: AlarmState.Active): ZensaBexScheduledTrackingRequest =
        ZensaBexScheduledTrackingRequest(
            active.uuid.toString(),
            extractGps(gpsState)?.gpsLat,
            extractGps(gpsState)?.gpsLon,
            notificationBuilder.getDeviceTypes(active),
        )

    /**
     * Carries only the coordinates, with no alarm id.
     */
    private fun buildGpsUpdate(): FamilyZensaBexTrackingRequest {
        val gps = extractGps(gpsState)
        return FamilyZensaBexTrackingRequest(
            gps?.gpsLat,
            gps?.gpsLon,
        )
    }

    private fun buildLocationUpdate(active: AlarmState.Active): ZensaBexUpdatedTrackingRequest =
        ZensaBexUpdatedTrackingRequest(
            active.uuid.toString(),
            extractGps(gpsState)?.gpsLat,
            extractGps(gpsState)?.gpsLon,
            notificationBuilder.getDeviceTypes(active),
        )

    private fun loadConfiguration(event: TimedEvent.InitializationEvent) {
        // Adds to the existing maps without clearing them; a device listed twice keeps the later
        // worker.
        userConfiguration = event.userConfiguration
        // Dongles known at start share the single ss2ZensaBexWorker, whereas SS2DongleAdded
        // gives each dongle its own AlarmHandler.
        ss2Clients += event.registeredSS2Dongles.associate { it.identifier to ss2ZensaBexWorker }
        ss3Clients += event.registeredSeats.associate { it.identifierValue to ss3ZensaBexWorkerFactory.create(it.identifierValue) }
    }

    // The family is notified 180 seconds after the user was notified.
    private fun isFamilyTimedOut(now: Instant): Boolean = startedAt
        ?.plusSeconds(180)
        ?.isBefore(now)
        ?: false

    /**
     * Tagged with the alarm's uuid, which handleAckEvent compares with a timeout's requestId; the
     * durations and priority are passed positionally to LocationProviderRequest.
     */
    private fun createLocationRequest(uuid: UUID) =
        LocationProviderRequest(
            Duration.ofSeconds(1),
            Duration.ofSeconds(2),
            uuid,
            Priority.PRIORITY_HIGH_ACCURACY,
            Duration.ofSeconds(35),
        )

    companion object {
        // Window added to triggeredAt by the view and handleLocationEvent: 0 s with no devices,
        // otherwise 5 s whatever the count, e.g. three devices still give 5 s.
        fun durationFor(size: Int): Duration {
            return if (size == 0) Duration.ofSeconds(0)
            else Duration.ofSeconds(5)
        }
    }
}
