package app.commands

import app.commands.DongleConnection as BluetoothState
import app.commands.DongleLevel as AntennaGain
import app.commands.ProtoMapper.toClipIdentifier
import app.commands.ProtoMapper.toClipInfo
import app.commands.ProtoMapper.toDongleCarType
import app.commands.ProtoMapper.toDongleCarTypeOrNull
import app.commands.ProtoMapper.toDongleDeviceType
import app.commands.ProtoMapper.toDongleIdentifier
import app.commands.ProtoMapper.toDongleInfo
import app.commands.ProtoMapper.toDongleSummary
import app.commands.ProtoMapper.toDuration
import app.commands.ProtoMapper.toIdentifiedSeatInfo
import app.commands.ProtoMapper.toInstant
import app.commands.ProtoMapper.toLocationCoordinate
import app.commands.ProtoMapper.toSeatBasicInfo
import app.commands.ProtoMapper.toSeatIdentifiers
import app.commands.ProtoMapper.toSeatState
import app.commands.ProtoMapper.toSystemEnvironment
import app.commands.ProtoMapper.toTemperature
import app.commands.ProtoMapper.toUserConfiguration
import app.commands.ProtoMapper.toUuid
import app.commands.ProtoMapper.toVehicleType
import com.pelrano.selterix.ss3.es.genproto.DTOs
import com.pelrano.selterix.ss3.es.genproto.DTOs.ClipUnbuckledDialogDismissedEventDTO.IdentifierCase
import com.pelrano.selterix.ss3.es.genproto.DTOs.EventDTO.PayloadCase
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatDisconnectedEventDTO.DisconnectReasonCase
import java.time.Instant
import java.util.UUID

/**
 * A stateless singleton holding only functions, so concurrent callers share no data. Being
 * internal, it can only be reached from inside this module.
 */
internal object ProtoEventMapper {

    /**
     * Every branch gets the same instant, so the domain event keeps the time recorded on the wire
     * envelope, not the time of mapping.
     */
    fun toDomainEvent(protoEvent: DTOs.EventDTO): TimedEvent {
        // The conversion runs before the payload is inspected, so it also runs for payload cases
        // that then throw.
        val instant = protoEvent.timestamp.toInstant()
        // The when is used as an expression over an enum with no else branch. A PayloadCase
        // constant added to the generated code therefore stops compilation here until it gets a
        // branch.
        return when (protoEvent.payloadCase) {
            PayloadCase.INITIALIZATION -> mapInitialization(instant, protoEvent.initialization)
            // The Bluetooth and scan payloads carry nothing this mapper reads, so the event is
            // built from the timestamp alone.
            PayloadCase.BLUETOOTH_ON -> TimedEvent.BluetoothOn(instant)
            PayloadCase.BLUETOOTH_OFF -> TimedEvent.BluetoothOff(instant)
            PayloadCase.BLUETOOTH_UNAVAILABLE -> TimedEvent.BluetoothUnavailable(instant)
            PayloadCase.BLUETOOTH_UNAUTHORIZED -> TimedEvent.BluetoothUnauthorized(instant)
            PayloadCase.BLUETOOTH_SEAT_SCAN_STARTED -> TimedEvent.ScanStarted(instant)
            PayloadCase.BLUETOOTH_SEAT_SCAN_STOPPED -> TimedEvent.ScanStopped(instant)
            PayloadCase.SEAT_ADDED -> mapSeatAdded(instant, protoEvent.seatAdded)
            PayloadCase.SEAT_REMOVED -> mapSeatRemoved(instant, protoEvent.seatRemoved)
            PayloadCase.SEAT_DISCOVERED -> mapSeatDiscovered(instant, protoEvent.seatDiscovered)
            PayloadCase.SEAT_CONNECTING -> mapSeatConnecting(instant, protoEvent.seatConnecting)
            PayloadCase.SEAT_CONNECTED -> mapSeatConnected(instant, protoEvent.seatConnected)
            PayloadCase.SEAT_DISCONNECTED -> mapSeatDisconnected(instant, protoEvent.seatDisconnected)
            PayloadCase.SEAT_READY -> mapSeatReady(instant, protoEvent.seatReady)
            PayloadCase.SEAT_STATE_UPDATED -> mapSeatStateUpdated(instant, protoEvent.seatStateUpdated)
            PayloadCase.SEAT_BASIC_INFO_CHANGED -> mapSeatBasicInfoChanged(instant, protoEvent.seatBasicInfoChanged)
            PayloadCase.SEAT_SEARCHING -> mapSeatSearching(instant, protoEvent.seatSearching)
            // Every SS2 dongle case below reads its payload through a dongle identifier. Seat
            // cases use the plural identifiers field instead.
            PayloadCase.SS2_DONGLE_ADDED -> mapDongleAdded(instant, protoEvent.ss2DongleAdded)
            PayloadCase.SS2_DONGLE_REMOVED -> mapDongleRemoved(instant, protoEvent.ss2DongleRemoved)
            PayloadCase.SS2_DONGLE_UPDATED -> mapDongleInfoUpdated(instant, protoEvent.ss2DongleUpdated)
            PayloadCase.SS2_DONGLE_CONNECTED -> mapDongleConnected(instant, protoEvent.ss2DongleConnected)
            PayloadCase.SS2_DONGLE_DISCONNECTED -> mapDongleDisconnected(instant, protoEvent.ss2DongleDisconnected)
            PayloadCase.SS2_DONGLE_RECONNECT_SCHEDULED -> mapDongleReconnectScheduled(instant, protoEvent.ss2DongleReconnectScheduled)
            PayloadCase.SS2_DONGLE_CONNECTING -> mapDongleConnecting(instant, protoEvent.ss2DongleConnecting)
            PayloadCase.SS2_DONGLE_CONNECTING_FAILED -> mapDongleConnectingFailed(instant, protoEvent.ss2DongleConnectingFailed)
            PayloadCase.SS2_DONGLE_READY -> mapDongleReady(instant, protoEvent.ss2DongleReady)
            PayloadCase.SS2_DONGLE_SUMMARY_UPDATED -> mapDongleSummaryUpdated(instant, protoEvent.ss2DongleSummaryUpdated)
            PayloadCase.SS2_DONGLE_VEHICLE_TYPE_UPDATED -> mapDongleVehicleTypeUpdated(instant, protoEvent.ss2DongleVehicleTypeUpdated)
            PayloadCase.SS2_DONGLE_DISCOVERED -> mapDongleDiscovered(instant, protoEvent.ss2DongleDiscovered)
            PayloadCase.SS2_DONGLE_SEARCHING -> mapDongleSearching(instant, protoEvent.ss2DongleSearching)
            PayloadCase.SS2_CLIP_ADDED -> mapClipAdded(instant, protoEvent.ss2ClipAdded)
            PayloadCase.SS2_CLIP_REMOVED -> mapClipRemoved(instant, protoEvent.ss2ClipRemoved)
            PayloadCase.SS2_CLIP_INFO_UPDATED -> mapClipInfoUpdated(instant, protoEvent.ss2ClipInfoUpdated)
            PayloadCase.SS2_CLIP_DISCOVERED -> mapClipDiscovered(instant, protoEvent.ss2ClipDiscovered)
            PayloadCase.USER_CONFIGURATION_CHANGED -> mapUserConfigurationChanged(instant, protoEvent.userConfigurationChanged)
            PayloadCase.ZENSA_BEX_ACKNOWLEDGED -> mapZensaBexAcknowledged(instant, protoEvent.zensaBexAcknowledged)
            PayloadCase.SS2_ZENSA_BEX_TRIGGERED -> mapZensaBexTriggered(instant, protoEvent.ss2ZensaBexTriggered)
            // Like the other bare cases here, the cancel payload is not read, and only the instant
            // is kept.
            PayloadCase.SS2_ZENSA_BEX_CANCELLED -> TimedEvent.SS2ZensaBexCancelled(instant)
            PayloadCase.TAKE_BREAK_DIALOG_POSTPONED -> TimedEvent.TakeBreakDialogPostponedEvent(instant)
            PayloadCase.CRITICAL_TEMPERATURE_DIALOG_POSTPONED -> TimedEvent.CriticalTemperatureDialogPostponedEvent(instant)
            PayloadCase.CLIP_UNBUCKLED_DIALOG_DISMISSED -> mapClipUnbuckledDialogDismissed(instant, protoEvent.clipUnbuckledDialogDismissed)
            PayloadCase.ZENSA_BEX_NOTIFY_FAMILY_FAILED -> mapZensaBexNotifyFamilyFailed(instant, protoEvent.zensaBexNotifyFamilyFailed)
            PayloadCase.ZENSA_BEX_FAMILY_NOTIFIED -> mapZensaBexFamilyNotified(instant, protoEvent.zensaBexFamilyNotified)
            PayloadCase.ZENSA_BEX_FAMILY_WARNING -> mapZensaBexFamilyWarning(instant, protoEvent.zensaBexFamilyWarning)
            PayloadCase.ZENSA_BEX_FAMILY_HIDE_WARNING -> mapZensaBexFamilyHideWarning(instant, protoEvent.zensaBexFamilyHideWarning)
            PayloadCase.LOCATION_ACQUIRED -> mapLocationAcquired(instant, protoEvent.locationAcquired)
            PayloadCase.LOCATION_REQUEST_TIMED_OUT -> mapLocationRequestTimedOut(instant, protoEvent.locationRequestTimedOut)
            PayloadCase.USER_LOGGED_IN -> TimedEvent.UserLoggedInEvent(instant)
            PayloadCase.USER_LOGGED_OUT -> TimedEvent.UserLoggedOutEvent(instant)
            // These cases are recognised but have no domain event, so mapping them fails loudly
            // rather than dropping them silently.
            PayloadCase.SEAT_CONNECTING_FAILED -> throw ProtoMappingException("The event SEAT_CONNECTING_FAILED is not implemented")
            PayloadCase.ZENSA_BEX_GEOLOCALIZED -> throw ProtoMappingException("The event CHILD_ALONE_GEOLOCALIZED is not implemented")
            // The null branch covers the platform-typed value from the Java accessor, which Kotlin
            // treats as possibly null. A payload that was never set raises the same error.
            PayloadCase.PAYLOAD_NOT_SET, null -> throw ProtoMappingException("The event without payload is not implemented")
            PayloadCase.APP_WILL_BE_TERMINATED -> throw ProtoMappingException("The event APP_WILL_BE_TERMINATED is not implemented")
            // The duration given by the user is carried over. The matching cancel case below has
            // no payload to read.
            PayloadCase.USER_TEMPORARILY_DISABLED_ZENSA_BEX -> mapUserTemporarilyDisabledZensaBex(instant, protoEvent.userTemporarilyDisabledZensaBex)
            PayloadCase.USER_CANCELLED_TEMPORARILY_DISABLED_ZENSA_BEX -> mapTemporaryDisableCancelled(instant)
            PayloadCase.TIMER_TIMED_OUT -> mapTimerTimedOut(instant, protoEvent.timerTimedOut)
        }
    }

    /**
     * Presence is checked with hasCalraZo() because an unset proto3 message field reads as its
     * default instance. Without this check, a seat with no chest clip would report the default
     * false flags as real buckle and battery readings.
     */
    private fun mapSeatReady(
        instant: Instant,
        seatReady: DTOs.SeatReadyEventDTO
    ): TimedEvent.CalraZoReadiness = if (seatReady.seatState.hasCalraZo()) {
        // The buckle and low-battery flags are read from the nested calraZo message, which the
        // check above guarantees is present.
        TimedEvent.CalraZoReadiness.CalraZoReady(
            timestamp = instant,
            identifier = seatReady.identifiers.toSeatIdentifiers(),
            state = seatReady.seatState.toSeatState(),
            isBuckled = seatReady.seatState.calraZo.isBuckled,
            isLowBattery = seatReady.seatState.calraZo.isBatteryLow
        )
    } else {
        // Keeps the same identifiers and seat state as the ready branch but no flags, so consumers
        // can tell a seat without this clip from one whose flags are false.
        TimedEvent.CalraZoReadiness.Unsupported(
            timestamp = instant,
            identifier = seatReady.identifiers.toSeatIdentifiers(),
            state = seatReady.seatState.toSeatState(),
        )
    }

    /**
     * Three fields are carried besides the envelope time: the request id turned into a UUID, the
     * creation instant and the timer duration. A consumer can compare createdAt plus duration with
     * the timestamp.
     */
    private fun mapTimerTimedOut(
        instant: Instant,
        timerTimedOut: DTOs.TimerTimedOutEventDTO
    ): TimedEvent.TimerTimedOutEvent = TimedEvent.TimerTimedOutEvent(
        timestamp = instant,
        requestId = timerTimedOut.requestId.toUuid(),
        createdAt = timerTimedOut.createdAt.toInstant(),
        duration = timerTimedOut.duration.toDuration(),
    )

    /**
     * Takes no DTO because the payload has no field that the domain event needs.
     */
    private fun mapTemporaryDisableCancelled(
        instant: Instant,
    ): TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent =
        TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent(
            timestamp = instant,
        )

    /**
     * Uses the same hasCalraZo split as mapSeatReady, for the same reason, so a state update for a
     * seat without the clip becomes Unsupported instead of carrying default flags.
     */
    private fun mapSeatStateUpdated(
        instant: Instant,
        seatStateUpdated: DTOs.SeatStateUpdatedEventDTO,
    ): TimedEvent.CalraZoUpdate = if (seatStateUpdated.seatState.hasCalraZo()) {
        // Reads the flags from seatState.calraZo directly, whereas discovery reads them one level
        // deeper, from calraZo.flags.
        TimedEvent.CalraZoUpdate.CalraZoUpdated(
            timestamp = instant,
            identifier = seatStateUpdated.identifiers.toSeatIdentifiers(),
            state = seatStateUpdated.seatState.toSeatState(),
            isBuckled = seatStateUpdated.seatState.calraZo.isBuckled,
            isLowBattery = seatStateUpdated.seatState.calraZo.isBatteryLow,
        )
    } else {
        // Has no isBuckled or isLowBattery, so code that handles CalraZoUpdate has to branch on
        // the subtype before reading them.
        TimedEvent.CalraZoUpdate.Unsupported(
            timestamp = instant,
            identifier = seatStateUpdated.identifiers.toSeatIdentifiers(),
            state = seatStateUpdated.seatState.toSeatState(),
        )
    }

    /**
     * hasCalraZo() decides whether the clip-specific fields are read at all. When it is absent,
     * only identifiers, connectability and rssi are kept, because the firmware, temperature and
     * flags would all be defaults.
     */
    private fun mapSeatDiscovered(
        instant: Instant,
        seatDiscovered: DTOs.SeatDiscoveredEventDTO,
    ): TimedEvent.ClipDiscovery = if (seatDiscovered.hasCalraZo()) {
        // Every clip-specific value here comes from the calraZo message. The temperature is
        // converted through toTemperature, and the flags come from its nested flags message.
        TimedEvent.ClipDiscovery.JalviDex(
            timestamp = instant,
            identifier = seatDiscovered.identifiers.toSeatIdentifiers(),
            isConnectable = seatDiscovered.isConnectable,
            rssi = seatDiscovered.rssi,
            firmwareVersion = seatDiscovered.calraZo.firmwareVersion,
            temperature = seatDiscovered.calraZo.temperature.toTemperature(),
            isBuckled = seatDiscovered.calraZo.flags.isBuckled,
            isLowBattery = seatDiscovered.calraZo.flags.isBatteryLow,
        )
    } else {
        // Only the advertisement data shared by every discovered seat is kept: identifiers,
        // connectability and signal strength.
        TimedEvent.ClipDiscovery.Unsupported(
            timestamp = instant,
            identifier = seatDiscovered.identifiers.toSeatIdentifiers(),
            isConnectable = seatDiscovered.isConnectable,
            rssi = seatDiscovered.rssi,
        )
    }

    /**
     * Carries only the seat identifiers. Searching, connecting, connected and removed all share
     * this shape.
     */
    private fun mapSeatSearching(
        instant: Instant,
        seatSearching: DTOs.SeatSearchingEventDTO
    ): TimedEvent.SeatSearching = TimedEvent.SeatSearching(
        timestamp = instant,
        identifier = seatSearching.identifiers.toSeatIdentifiers(),
    )

    /**
     * No connection details are passed on. The event marks the transition for the identified seat
     * only.
     */
    private fun mapSeatConnected(
        instant: Instant,
        seatConnected: DTOs.SeatConnectedEventDTO
    ): TimedEvent.SeatConnected = TimedEvent.SeatConnected(
        timestamp = instant,
        identifier = seatConnected.identifiers.toSeatIdentifiers(),
    )

    /**
     * The new seat info is converted with the same toSeatBasicInfo used for a freshly added seat,
     * so both events expose the same info type.
     */
    private fun mapSeatBasicInfoChanged(
        instant: Instant,
        seatBasicInfoChanged: DTOs.SeatBasicInfoChangedEventDTO
    ): TimedEvent.SeatBasicInfoChanged = TimedEvent.SeatBasicInfoChanged(
        timestamp = instant,
        identifier = seatBasicInfoChanged.identifiers.toSeatIdentifiers(),
        seatInfo = seatBasicInfoChanged.seatInfo.toSeatBasicInfo(),
    )

    /**
     * The identifiers and basic info are both converted, so a newly registered seat arrives with
     * its descriptive data already attached.
     */
    private fun mapSeatAdded(instant: Instant, seatAdded: DTOs.SeatAddedEventDTO): TimedEvent.SeatAdded {
        return TimedEvent.SeatAdded(
            timestamp = instant,
            identifier = seatAdded.identifiers.toSeatIdentifiers(),
            seatInfo = seatAdded.seatInfo.toSeatBasicInfo(),
        )
    }

    /**
     * Correlates the result with its request through requestId. An empty formattedAddress, which
     * is how proto3 reads an unset string, becomes null.
     */
    private fun mapLocationAcquired(
        instant: Instant,
        locationAcquired: DTOs.LocationAcquiredEventDTO
    ): TimedEvent.LocationAcquiredEvent = TimedEvent.LocationAcquiredEvent(
        timestamp = instant,
        requestId = locationAcquired.requestId.toUuid(),
        location = locationAcquired.coordinate.toLocationCoordinate(),
        formattedAddress = locationAcquired.formattedAddress.nullIfEmpty(),
    )

    /**
     * Carries only the request id, so the consumer can match the timeout against the request it
     * issued earlier.
     */
    private fun mapLocationRequestTimedOut(
        instant: Instant,
        locationRequestTimedOut: DTOs.LocationRequestTimedOutEventDTO
    ): TimedEvent.LocationRequestTimedOutEvent = TimedEvent.LocationRequestTimedOutEvent(
        timestamp = instant,
        requestId = locationRequestTimedOut.requestId.toUuid(),
    )

    /**
     * Builds the startup snapshot in a single pass. If any nested conversion throws, for example
     * an unknown Bluetooth state or antenna gain, the whole initialization event fails rather than
     * coming out partly filled.
     */
    private fun mapInitialization(
        instant: Instant,
        initialization: DTOs.InitializationEventDTO,
    ): TimedEvent.InitializationEvent {
        // An empty repeated field maps to an empty list, so a device with nothing registered still
        // gets a valid event. Each dongle and clip entry is paired with its converted info,
        // keeping the identifier and info together.
        return TimedEvent.InitializationEvent(
            timestamp = instant,
            registeredSeats = initialization.registeredSeatsList.map { it.toIdentifiedSeatInfo() },
            userConfiguration = initialization.configuration.toUserConfiguration(),
            bluetoothState = initialization.bluetoothState.toBluetoothState(),
            registeredSS2Dongles = initialization.registeredSs2DonglesList
                .map { dongle ->
                    SS2IdentifiedDongleInfo(
                        identifier = dongle.identifier.toDongleIdentifier(),
                        info = dongle.info.toDongleInfo(),
                    )
                },
            registeredSS2Clips = initialization.registeredSs2ClipsList
                .map { clip ->
                    SS2IdentifiedClipInfo(
                        identifier = clip.identifier.toClipIdentifier(),
                        info = clip.info.toClipInfo(),
                    )
                },
            bluetoothAntennaGain = initialization.bluetoothAntennaGain.toAntennaGain(),
            systemEnvironment = initialization.systemEnvironment.toSystemEnvironment(),
        )
    }

    /**
     * The identifier and clip info are both converted, matching the shape of the clip entries
     * built during initialization.
     */
    private fun mapClipAdded(
        instant: Instant,
        ss2ClipAdded: DTOs.SS2ClipAddedEventDTO
    ): TimedEvent.SS2ClipAdded = TimedEvent.SS2ClipAdded(
        timestamp = instant,
        identifier = ss2ClipAdded.identifier.toClipIdentifier(),
        clipInfo = ss2ClipAdded.clipInfo.toClipInfo(),
    )

    /**
     * Only the identifier is needed for the consumer to drop the clip.
     */
    private fun mapClipRemoved(
        instant: Instant,
        ss2ClipRemoved: DTOs.SS2ClipRemovedEventDTO
    ): TimedEvent.SS2ClipRemoved = TimedEvent.SS2ClipRemoved(
        timestamp = instant,
        identifier = ss2ClipRemoved.identifier.toClipIdentifier(),
    )

    /**
     * Carries the full replacement clip info through toClipInfo, not just the changed fields.
     */
    private fun mapClipInfoUpdated(
        instant: Instant,
        ss2ClipInfoUpdated: DTOs.SS2ClipInfoUpdatedEventDTO
    ): TimedEvent.SS2ClipInfoUpdated = TimedEvent.SS2ClipInfoUpdated(
        timestamp = instant,
        identifier = ss2ClipInfoUpdated.identifier.toClipIdentifier(),
        clipInfo = ss2ClipInfoUpdated.clipInfo.toClipInfo(),
    )

    /**
     * Has the same fields as seat discovery without clip data, and the rssi is copied unchanged.
     */
    private fun mapClipDiscovered(
        instant: Instant,
        ss2ClipDiscovered: DTOs.SS2ClipDiscoveredEventDTO
    ): TimedEvent.SS2ClipDiscovered = TimedEvent.SS2ClipDiscovered(
        timestamp = instant,
        identifier = ss2ClipDiscovered.identifier.toClipIdentifier(),
        isConnectable = ss2ClipDiscovered.isConnectable,
        rssi = ss2ClipDiscovered.rssi,
    )

    /**
     * Uses the same identifier and info conversions as the dongle entries in initialization.
     */
    private fun mapDongleAdded(
        instant: Instant,
        ss2DongleAdded: DTOs.SS2DongleAddedEventDTO
    ): TimedEvent.SS2DongleAdded = TimedEvent.SS2DongleAdded(
        timestamp = instant,
        identifier = ss2DongleAdded.identifier.toDongleIdentifier(),
        info = ss2DongleAdded.info.toDongleInfo(),
    )

    /**
     * Only the dongle identifier is carried over.
     */
    private fun mapDongleRemoved(
        instant: Instant,
        ss2DongleRemoved: DTOs.SS2DongleRemovedEventDTO
    ): TimedEvent.SS2DongleRemoved = TimedEvent.SS2DongleRemoved(
        timestamp = instant,
        identifier = ss2DongleRemoved.identifier.toDongleIdentifier(),
    )

    /**
     * Carries the full replacement info for the dongle.
     */
    private fun mapDongleInfoUpdated(
        instant: Instant,
        ss2DongleUpdated: DTOs.SS2DongleInfoUpdatedEventDTO
    ): TimedEvent.SS2DongleInfoUpdated = TimedEvent.SS2DongleInfoUpdated(
        timestamp = instant,
        identifier = ss2DongleUpdated.identifier.toDongleIdentifier(),
        info = ss2DongleUpdated.info.toDongleInfo(),
    )

    /**
     * Connected, disconnected, connecting, connecting failed and searching all carry only the
     * dongle identifier.
     */
    private fun mapDongleConnected(
        instant: Instant,
        ss2DongleConnected: DTOs.SS2DongleConnectedEventDTO
    ): TimedEvent.SS2DongleConnected = TimedEvent.SS2DongleConnected(
        timestamp = instant,
        identifier = ss2DongleConnected.identifier.toDongleIdentifier(),
    )

    /**
     * No reason for the disconnect is read from the payload, unlike seat disconnects.
     */
    private fun mapDongleDisconnected(
        instant: Instant,
        ss2DongleDisconnected: DTOs.SS2DongleDisconnectedEventDTO
    ): TimedEvent.SS2DongleDisconnected = TimedEvent.SS2DongleDisconnected(
        timestamp = instant,
        identifier = ss2DongleDisconnected.identifier.toDongleIdentifier(),
    )

    /**
     * reconnectAt is converted with the same toInstant as the envelope timestamp, so both share
     * one time base.
     */
    private fun mapDongleReconnectScheduled(
        instant: Instant,
        ss2DongleReconnectScheduled: DTOs.SS2DongleReconnectScheduledEventDTO
    ): TimedEvent.SS2DongleReconnectScheduled = TimedEvent.SS2DongleReconnectScheduled(
        timestamp = instant,
        identifier = ss2DongleReconnectScheduled.identifier.toDongleIdentifier(),
        reconnectAt = ss2DongleReconnectScheduled.reconnectAt.toInstant(),
    )

    /**
     * Marks the start of a connection attempt for the identified dongle.
     */
    private fun mapDongleConnecting(
        instant: Instant,
        ss2DongleConnecting: DTOs.SS2DongleConnectingEventDTO
    ): TimedEvent.SS2DongleConnecting = TimedEvent.SS2DongleConnecting(
        timestamp = instant,
        identifier = ss2DongleConnecting.identifier.toDongleIdentifier(),
    )

    /**
     * No failure detail is taken from the payload, only the identifier.
     */
    private fun mapDongleConnectingFailed(
        instant: Instant,
        ss2DongleConnectingFailed: DTOs.SS2DongleConnectingFailedEventDTO
    ): TimedEvent.SS2DongleConnectingFailed {
        return TimedEvent.SS2DongleConnectingFailed(
            timestamp = instant,
            identifier = ss2DongleConnectingFailed.identifier.toDongleIdentifier(),
        )
    }

    private fun mapDongleReady(
        instant: Instant,
        ss2DongleReady: DTOs.SS2DongleReadyEventDTO
    ): TimedEvent.SS2DongleReady = TimedEvent.SS2DongleReady(
        timestamp = instant,
        identifier = ss2DongleReady.identifier.toDongleIdentifier(),
        summary = ss2DongleReady.summary.toDongleSummary(),
        firmwareVersion = ss2DongleReady.firmwareVersion,
        vehicleType = ss2DongleReady.vehicleType.toVehicleType(),
        deviceTypeMode = ss2DongleReady.deviceTypeMode.toDongleDeviceType(),
        deviceType = ss2DongleReady.deviceType.toDongleDeviceType(),
        vin = ss2DongleReady.vin,
        carType = ss2DongleReady.carType.toDongleCarTypeOrNull(),
    )

    /**
     * Has the same shape as SS2 clip discovery, keyed by a dongle identifier.
     */
    private fun mapDongleDiscovered(
        instant: Instant,
        ss2DongleDiscovered: DTOs.SS2DongleDiscoveredEventDTO
    ): TimedEvent.SS2DongleDiscovered = TimedEvent.SS2DongleDiscovered(
        timestamp = instant,
        identifier = ss2DongleDiscovered.identifier.toDongleIdentifier(),
        isConnectable = ss2DongleDiscovered.isConnectable,
        rssi = ss2DongleDiscovered.rssi,
    )

    /**
     * Carries only the identifier of the dongle being looked for.
     */
    private fun mapDongleSearching(
        instant: Instant,
        ss2DongleSearching: DTOs.SS2DongleSearchingEventDTO
    ): TimedEvent.SS2DongleSearching = TimedEvent.SS2DongleSearching(
        timestamp = instant,
        identifier = ss2DongleSearching.identifier.toDongleIdentifier(),
    )

    private fun mapDongleSummaryUpdated(
        instant: Instant,
        ss2DongleSummaryUpdated: DTOs.SS2DongleSummaryUpdatedEventDTO
    ): TimedEvent.SS2DongleSummaryUpdated = TimedEvent.SS2DongleSummaryUpdated(
        timestamp = instant,
        identifier = ss2DongleSummaryUpdated.identifier.toDongleIdentifier(),
        summary = ss2DongleSummaryUpdated.summary.toDongleSummary(),
    )

    private fun mapDongleVehicleTypeUpdated(
        instant: Instant,
        ss2DongleVehicleTypeUpdated: DTOs.SS2DongleVehicleTypeUpdatedDTO
    ): TimedEvent.SS2DongleVehicleTypeUpdated = TimedEvent.SS2DongleVehicleTypeUpdated(
        timestamp = instant,
        identifier = ss2DongleVehicleTypeUpdated.identifier.toDongleIdentifier(),
        vehicleType = ss2DongleVehicleTypeUpdated.vehicleType.toVehicleType(),
        deviceTypeMode = ss2DongleVehicleTypeUpdated.deviceTypeMode.toDongleDeviceType(),
        carType = ss2DongleVehicleTypeUpdated.carType.toDongleCarType(),
    )

    /**
     * The full configuration is converted again, so the event replaces the configuration rather
     * than describing what changed.
     */
    private fun mapUserConfigurationChanged(
        instant: Instant,
        userConfigurationChanged: DTOs.UserConfigurationChangedEventDTO
    ): TimedEvent.UserConfigurationChangedEvent =
        TimedEvent.UserConfigurationChangedEvent(
            timestamp = instant,
            userConfiguration = userConfigurationChanged.configuration.toUserConfiguration(),
        )

    /**
     * zensaBexId is passed through as received, unlike the family events below, which parse it
     * with UUID.fromString.
     */
    private fun mapZensaBexAcknowledged(
        instant: Instant,
        zensaBexAcknowledged: DTOs.ZensaBexAcknowledgedEventDTO,
    ): TimedEvent.ZensaBexAcknowledge = TimedEvent.ZensaBexAcknowledge(
        timestamp = instant,
        zensaBexId = zensaBexAcknowledged.zensaBexId,
    )

    /**
     * The dongle that raised the alert is kept as triggeredBy. Each listed clip is converted in
     * order, and an empty clip list gives an empty list.
     */
    private fun mapZensaBexTriggered(
        instant: Instant,
        ss2ZensaBexTriggered: DTOs.SS2ZensaBexTriggeredEventDTO
    ): TimedEvent.SS2ZensaBexTriggered = TimedEvent.SS2ZensaBexTriggered(
        timestamp = instant,
        triggeredBy = ss2ZensaBexTriggered.triggeredBy.toDongleIdentifier(),
        clips = ss2ZensaBexTriggered.clipsList.map { it.toClipIdentifier() },
    )

    /**
     * The requested duration goes through toDuration, as the timer event's duration does.
     */
    private fun mapUserTemporarilyDisabledZensaBex(
        instant: Instant,
        userTemporarilyDisabledZensaBex: DTOs.UserTemporarilyDisabledZensaBexEventDTO,
    ): TimedEvent.UserTemporarilyDisabledZensaBexEvent = TimedEvent.UserTemporarilyDisabledZensaBexEvent(
        timestamp = instant,
        duration = userTemporarilyDisabledZensaBex.duration.toDuration(),
    )

    /**
     * The declared return type is the TimedEvent supertype because the when ends in a throw. Both
     * identifier branches produce the same event class, wrapping the identifier in a different
     * DeviceIdentifier variant.
     */
    private fun mapClipUnbuckledDialogDismissed(
        instant: Instant,
        clipUnbuckledDialogDismissed: DTOs.ClipUnbuckledDialogDismissedEventDTO,
    ): TimedEvent = when (clipUnbuckledDialogDismissed.identifierCase) {
        // An SS2 clip is identified by its clip identifier.
        IdentifierCase.SS2_CLIP_IDENTIFIER -> TimedEvent.ClipUnbuckledDialogDismissedEvent(
            timestamp = instant,
            clipIdentifier = DeviceIdentifier.Ss2Clip(
                clipIdentifier = clipUnbuckledDialogDismissed.ss2ClipIdentifier.toClipIdentifier(),
            ),
        )

        // An SS3 clip has no identifier of its own, so it is identified through its seat
        // identifiers.
        IdentifierCase.SS3_CLIP_IDENTIFIER -> TimedEvent.ClipUnbuckledDialogDismissedEvent(
            timestamp = instant,
            clipIdentifier = DeviceIdentifier.Ss3Clip(
                seatIdentifier = clipUnbuckledDialogDismissed.ss3ClipIdentifier.toSeatIdentifiers(),
            ),
        )

        // A dialog dismissal that does not say which clip it concerns cannot be attributed to any
        // clip, so it is rejected.
        IdentifierCase.IDENTIFIER_NOT_SET, null -> throw ProtoMappingException("Unknown clip identifier")
    }

    /**
     * UUID.fromString throws IllegalArgumentException, not ProtoMappingException, when
     * zensaBexId is empty or not in UUID form. A caller must handle both exception types.
     */
    private fun mapZensaBexNotifyFamilyFailed(
        instant: Instant,
        zensaBexNotifyFamilyFailed: DTOs.ZensaBexNotifyFamilyFailedEventDTO,
    ): TimedEvent.ZensaBexNotifyFamilyFailedEvent = TimedEvent.ZensaBexNotifyFamilyFailedEvent(
        timestamp = instant,
        zensaBexId = UUID.fromString(zensaBexNotifyFamilyFailed.zensaBexId),
        errorMessage = zensaBexNotifyFamilyFailed.errorMessage,
    )

    /**
     * zensaBexId is parsed into a UUID in the same way as in the other family events.
     */
    private fun mapZensaBexFamilyNotified(
        instant: Instant,
        zensaBexFamilyNotified: DTOs.ZensaBexFamilyNotifiedEventDTO,
    ): TimedEvent.ZensaBexFamilyNotifiedEvent = TimedEvent.ZensaBexFamilyNotifiedEvent(
        timestamp = instant,
        zensaBexId = UUID.fromString(zensaBexFamilyNotified.zensaBexId),
    )

    /**
     * A family warning is the only family event with optional content, so it is built in steps
     * instead of as a single expression.
     */
    private fun mapZensaBexFamilyWarning(
        instant: Instant,
        zensaBexFamilyWarning: DTOs.ZensaBexFamilyWarningEventDTO,
    ): TimedEvent.ZensaBexFamilyWarningEvent {
        // Parsing comes first, so a malformed id throws before any other field is read.
        val zensaBexId = UUID.fromString(zensaBexFamilyWarning.zensaBexId)
        val title = zensaBexFamilyWarning.title
        val body = zensaBexFamilyWarning.body
        // In protobuf Java this getter returns the default instance when the field is absent, so
        // the value is only converted after hasLocationCoordinate confirms it was sent.
        val locationCoordinate = zensaBexFamilyWarning.locationCoordinate
        // title and body are kept even when empty. The four descriptive strings further down
        // become null when empty.
        return TimedEvent.ZensaBexFamilyWarningEvent(
            timestamp = instant,
            zensaBexId = zensaBexId,
            title = title,
            body = body,
            coordinate = if (zensaBexFamilyWarning.hasLocationCoordinate()) {
                // Reached only when the coordinate was actually sent.
                locationCoordinate.toLocationCoordinate()
            } else {
                // A missing coordinate becomes null rather than a default coordinate.
                null
            },
            formattedAddress = zensaBexFamilyWarning.formattedAddress.nullIfEmpty(),
            carDescription = zensaBexFamilyWarning.carDescription.nullIfEmpty(),
            authorName = zensaBexFamilyWarning.authorName.nullIfEmpty(),
            children = zensaBexFamilyWarning.children.nullIfEmpty(),
        )
    }

    /**
     * Names the warning to hide by the same parsed id used when the warning was raised.
     */
    private fun mapZensaBexFamilyHideWarning(
        instant: Instant,
        zensaBexFamilyHideWarning: DTOs.ZensaBexFamilyHideWarningEventDTO,
    ): TimedEvent.ZensaBexFamilyHideWarningEvent = TimedEvent.ZensaBexFamilyHideWarningEvent(
        timestamp = instant,
        zensaBexId = UUID.fromString(zensaBexFamilyHideWarning.zensaBexId),
    )

    /**
     * The disconnect reason oneof is turned into a ConnectionState. Only two of the branches read
     * further payload data.
     */
    private fun mapSeatDisconnected(
        instant: Instant,
        seatDisconnected: DTOs.SeatDisconnectedEventDTO
    ): TimedEvent.SeatDisconnected = TimedEvent.SeatDisconnected(
        timestamp = instant,
        identifier = seatDisconnected.identifiers.toSeatIdentifiers(),
        disconnectReason = when (seatDisconnected.disconnectReasonCase) {
            // The error description text is passed through unchanged.
            DisconnectReasonCase.CONNECTION_ERROR -> ConnectionState.ConnectionError(
                description = seatDisconnected.connectionError.description
            )

            // Carries the time at which reconnection is planned, converted with toInstant.
            DisconnectReasonCase.INTENDED_BY_USER -> ConnectionState.IntendedByUser(
                reconnectAt = seatDisconnected.intendedByUser.reconnectAt.toInstant(),
            )

            // Both APP_TERMINATED and BLUETOOTH_STATE_CHANGED map to fixed ConnectionState objects
            // without reading any payload.
            DisconnectReasonCase.APP_TERMINATED -> ConnectionState.Disconnected

            DisconnectReasonCase.BLUETOOTH_STATE_CHANGED -> ConnectionState.Connecting
            DisconnectReasonCase.DISCONNECTREASON_NOT_SET, null -> ConnectionState.Connected
        }
    )

    /**
     * Carries only the seat identifiers for the connection attempt.
     */
    private fun mapSeatConnecting(
        instant: Instant,
        seatConnecting: DTOs.SeatConnectingEventDTO
    ): TimedEvent.SeatConnecting = TimedEvent.SeatConnecting(
        timestamp = instant,
        identifier = seatConnecting.identifiers.toSeatIdentifiers(),
    )

    /**
     * Carries only the identifiers of the seat that was removed.
     */
    private fun mapSeatRemoved(
        instant: Instant,
        seatRemoved: DTOs.SeatRemovedEventDTO
    ): TimedEvent.SeatRemoved = TimedEvent.SeatRemoved(
        timestamp = instant,
        identifier = seatRemoved.identifiers.toSeatIdentifiers(),
    )

    /**
     * Maps the proto enum onto DongleLevel, which is imported under the name AntennaGain. protobuf
     * Java returns UNRECOGNIZED for a number with no matching constant, and that case throws.
     * Because there is no else branch, a new proto constant stops compilation here.
     */
    private fun DTOs.InitializationEventDTO.BluetoothAntennaGain.toAntennaGain() = when (this) {
        DTOs.InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_NORMAL -> AntennaGain.NORMAL
        DTOs.InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_LOW -> AntennaGain.LOW
        DTOs.InitializationEventDTO.BluetoothAntennaGain.UNRECOGNIZED -> throw ProtoMappingException("Unknown bluetooth antenna gain")
    }

    /**
     * The result type is DongleConnection, imported as BluetoothState. Both UNSPECIFIED and
     * UNRECOGNIZED throw the same error, so only the four concrete states ever reach the
     * initialization event.
     */
    private fun DTOs.InitializationEventDTO.BluetoothState.toBluetoothState() = when (this) {
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_ON -> BluetoothState.ON
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNSPECIFIED -> throw ProtoMappingException(
            "Unknown bluetooth state"
        )

        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAVAILABLE -> BluetoothState.UNAVAILABLE
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_OFF -> BluetoothState.OFF
        DTOs.InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAUTHORIZED -> BluetoothState.UNAUTHORIZED
        DTOs.InitializationEventDTO.BluetoothState.UNRECOGNIZED -> throw ProtoMappingException("Unknown bluetooth state")
    }

    /**
     * Used for optional proto3 strings, which read as an empty string when unset. For example, an
     * empty string becomes null, but a single space is not empty and stays as it is.
     */
    private fun String.nullIfEmpty(): String? = if (isEmpty()) null else this
}
