/*
 * Turns each domain TimedEvent into a protobuf EventDTO message. toDto picks a private converter
 * by the event's subtype. That converter starts an envelope with newEventBuilder, builds one
 * payload message from the event's fields, sets it on the envelope and builds the result. Most
 * field conversions go through DtoMapper extension functions, and seat state is shared through
 * buildSeatState by the ready and state-updated converters. The object keeps no state, so calls
 * are independent and need no particular order.
 */
package app.commands

import app.commands.ConnectionState.Connected
import app.commands.ConnectionState.Connecting
import app.commands.ConnectionState.ConnectionError
import app.commands.ConnectionState.Disconnected
import app.commands.ConnectionState.IntendedByUser
import app.commands.DtoMapper.toBatteryDto
import app.commands.DtoMapper.toZensaBexSensitivityLevel
import app.commands.DtoMapper.toIdentifiedSeatInfoDto
import app.commands.DtoMapper.toLocationCoordinateDto
import app.commands.DtoMapper.toProtoDuration
import app.commands.DtoMapper.toSeatBasicInfoDto
import app.commands.DtoMapper.toSeatIdentifiersDto
import app.commands.DtoMapper.toSs2ClipIdentifierDto
import app.commands.DtoMapper.toSs2ClipInfoDto
import app.commands.DtoMapper.toSs2DongleCarType
import app.commands.DtoMapper.toSs2DongleDeviceType
import app.commands.DtoMapper.toSs2DongleIdentifierDto
import app.commands.DtoMapper.toSs2DongleInfoDto
import app.commands.DtoMapper.toSs2DongleSummaryDto
import app.commands.DtoMapper.toSs2DongleVehicleType
import app.commands.DtoMapper.toSystemEnvironmentDto
import app.commands.DtoMapper.toTemperatureDto
import app.commands.DtoMapper.toTimestamp
import app.commands.DtoMapper.toUserConfigurationDto
import app.commands.DtoMapper.toUuidDto
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothOffEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothOnEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothSeatScanStartedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothSeatScanStoppedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothUnauthorizedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothUnavailableEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.CalraZoFlagsDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.CalraZoManufacturerDataDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ZensaBexAcknowledgedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ZensaBexFamilyHideWarningEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ZensaBexFamilyNotifiedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ZensaBexFamilyWarningEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ZensaBexNotifyFamilyFailedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ClipUnbuckledDialogDismissedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.CriticalTemperatureDialogPostponedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.DisconnectReasonAppTerminatedDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.DisconnectReasonBluetoothStateChangedDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.DisconnectReasonConnectionErrorDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.DisconnectReasonIntendedByUserDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.EventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.InitializationEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.LocationAcquiredEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.LocationRequestTimedOutEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2ZensaBexCancelledEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2ZensaBexTriggeredEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2ClipAddedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2ClipDiscoveredEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2ClipInfoUpdatedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2ClipRemovedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleAddedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleConnectedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleConnectingEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleConnectingFailedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleDisconnectedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleDiscoveredEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleInfoUpdatedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleReadyEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleReconnectScheduledEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleRemovedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleSearchingEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleSummaryUpdatedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2DongleVehicleTypeUpdatedDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatAddedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatBasicInfoChangedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatConnectedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatConnectingEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatDisconnectedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatDiscoveredEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatReadyEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatRemovedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatSearchingEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatStateDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatStateUpdatedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.SeatStatusDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2IdentifiedClipInfoDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.Ss2IdentifiedDongleInfoDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.TakeBreakDialogPostponedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.TimerTimedOutEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserCancelledTemporarilyDisabledZensaBexEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserConfigurationChangedEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserConfigurationDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserLoggedInEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserLoggedOutEventDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.UserTemporarilyDisabledZensaBexEventDTO

/**
 * Stateless singleton with no properties: each conversion reads only its argument and returns a
 * new message, so it can be called from any thread without setup.
 */
object EventDtoConverter {

    /**
     * The when is used as an expression and has no else branch, so every TimedEvent subtype must
     * have a branch here. A new subtype will not compile until it is mapped. Each branch delegates
     * to a converter that starts from newEventBuilder, so every EventDTO carries the event
     * timestamp plus one payload.
     */
    fun toDto(event: TimedEvent): EventDTO =
        when (event) {
            is TimedEvent.InitializationEvent -> convertInitialization(event)

            is TimedEvent.BluetoothOn -> convertBluetoothOn(event)
            is TimedEvent.BluetoothOff -> convertBluetoothOff(event)
            is TimedEvent.BluetoothUnavailable -> convertBluetoothUnavailable(event)
            is TimedEvent.BluetoothUnauthorized -> convertBluetoothUnauthorized(event)

            is TimedEvent.ScanStarted -> convertBluetoothSeatScanStarted(event)
            is TimedEvent.ScanStopped -> convertBluetoothSeatScanStopped(event)

            is TimedEvent.SeatAdded -> convertSeatAdded(event)
            is TimedEvent.SeatRemoved -> convertSeatRemoved(event)

            is TimedEvent.ClipDiscovery -> convertSeatDiscovered(event)
            is TimedEvent.SeatSearching -> convertSeatSearching(event)
            is TimedEvent.SeatConnecting -> convertSeatConnecting(event)
            is TimedEvent.SeatConnected -> convertSeatConnected(event)
            is TimedEvent.SeatDisconnected -> convertSeatDisconnected(event)
            is TimedEvent.CalraZoReadiness -> convertSeatReady(event)
            is TimedEvent.CalraZoUpdate -> convertSeatStateUpdated(event)

            is TimedEvent.SeatBasicInfoChanged -> convertSeatBasicInfoChanged(event)
            is TimedEvent.SS2ClipDiscovered -> convertSs2ClipDiscovered(event)
            is TimedEvent.SS2DongleDiscovered -> convertSs2DongleDiscovered(event)

            is TimedEvent.SS2DongleSearching -> convertSs2DongleSearching(event)
            is TimedEvent.SS2DongleAdded -> convertSs2DongleAdded(event)
            is TimedEvent.SS2DongleRemoved -> convertSs2DongleRemoved(event)
            is TimedEvent.SS2DongleInfoUpdated -> convertSs2DongleUpdated(event)
            is TimedEvent.SS2DongleConnected -> convertSs2DongleConnected(event)
            is TimedEvent.SS2DongleDisconnected -> convertSs2DongleDisconnected(event)
            is TimedEvent.SS2DongleConnecting -> convertSs2DongleConnecting(event)
            is TimedEvent.SS2DongleConnectingFailed -> convertSs2DongleConnectingFailed(event)
            is TimedEvent.SS2DongleReady -> convertSs2DongleReady(event)
            is TimedEvent.SS2DongleSummaryUpdated -> convertSs2DongleSummaryUpdated(event)
            is TimedEvent.SS2DongleVehicleTypeUpdated ->
                convertSs2DongleVehicleTypeUpdated(event)
            is TimedEvent.SS2DongleReconnectScheduled ->
                convertSs2DongleReconnectScheduled(event)
            is TimedEvent.SS2ClipAdded -> convertSs2ClipAdded(event)
            is TimedEvent.SS2ClipRemoved -> convertSs2ClipRemoved(event)
            is TimedEvent.SS2ClipInfoUpdated -> convertSs2ClipInfoUpdated(event)

            is TimedEvent.UserConfigurationChangedEvent -> convertUserConfigurationChanged(event)

            is TimedEvent.ZensaBexAcknowledge -> convertZensaBexAcknowledged(event)
            is TimedEvent.SS2ZensaBexTriggered -> convertSs2ZensaBexTriggered(event)
            is TimedEvent.SS2ZensaBexCancelled -> convertSs2ZensaBexCancelled(event)

            is TimedEvent.TakeBreakDialogPostponedEvent -> convertTakeBreakDialogPostponed(event)

            is TimedEvent.CriticalTemperatureDialogPostponedEvent ->
                convertCriticalTemperatureDialogPostponed(event)

            is TimedEvent.ClipUnbuckledDialogDismissedEvent ->
                convertClipUnbuckledDialogDismissed(event)

            is TimedEvent.ZensaBexNotifyFamilyFailedEvent ->
                convertZensaBexNotifyFamilyFailed(event)

            is TimedEvent.ZensaBexFamilyHideWarningEvent ->
                convertZensaBexFamilyHideWarning(event)

            is TimedEvent.ZensaBexFamilyNotifiedEvent ->
                convertZensaBexFamilyNotified(event)

            is TimedEvent.ZensaBexFamilyWarningEvent -> convertZensaBexFamilyWarning(event)
            is TimedEvent.LocationAcquiredEvent -> convertLocationAcquired(event)
            is TimedEvent.LocationRequestTimedOutEvent -> convertLocationRequestTimedOut(event)

            is TimedEvent.UserLoggedInEvent -> convertUserLoggedIn(event)
            is TimedEvent.UserLoggedOutEvent -> convertUserLoggedOut(event)

            is TimedEvent.UserTemporarilyDisabledZensaBexEvent ->
                convertUserTemporarilyDisabledZensaBex(event)

            is TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent ->
                convertUserCancelledTemporarilyDisabledZensaBex(event)

            is TimedEvent.TimerTimedOutEvent -> convertTimerTimedOut(event)
        }

    /**
     * No fields are set on the payload. Only which payload is present on the envelope tells the
     * receiver that Bluetooth was turned on.
     */
    private fun convertBluetoothOn(event: TimedEvent.BluetoothOn) =
        newEventBuilder(event)
            .setBluetoothOn(BluetoothOnEventDTO.newBuilder().build())
            .build()

    /**
     * Same shape as the Bluetooth-on converter: an empty payload, so only the envelope timestamp
     * and the payload field itself carry information.
     */
    private fun convertBluetoothOff(event: TimedEvent.BluetoothOff) =
        newEventBuilder(event)
            .setBluetoothOff(BluetoothOffEventDTO.newBuilder().build())
            .build()

    /**
     * The empty payload records only the moment Bluetooth became unavailable, taken from the
     * envelope timestamp.
     */
    private fun convertBluetoothUnavailable(event: TimedEvent.BluetoothUnavailable) =
        newEventBuilder(event)
            .setBluetoothUnavailable(BluetoothUnavailableEventDTO.newBuilder().build())
            .build()

    /**
     * The payload carries no detail about the authorization state, only the fact and time of the
     * event.
     */
    private fun convertBluetoothUnauthorized(event: TimedEvent.BluetoothUnauthorized) =
        newEventBuilder(event)
            .setBluetoothUnauthorized(BluetoothUnauthorizedEventDTO.newBuilder().build())
            .build()

    /**
     * The ScanStarted event has no fields to copy, so the scan-started payload is built empty.
     */
    private fun convertBluetoothSeatScanStarted(event: TimedEvent.ScanStarted) =
        newEventBuilder(event)
            .setBluetoothSeatScanStarted(BluetoothSeatScanStartedEventDTO.newBuilder().build())
            .build()

    /**
     * Mirrors the scan-started converter. A receiver can pair the two payload kinds by their
     * envelope timestamps to measure how long a scan ran.
     */
    private fun convertBluetoothSeatScanStopped(event: TimedEvent.ScanStopped) =
        newEventBuilder(event)
            .setBluetoothSeatScanStopped(BluetoothSeatScanStoppedEventDTO.newBuilder().build())
            .build()

    /**
     * ClipDiscovery maps to the seat-discovered payload: identifiers through toSeatIdentifiersDto,
     * with signal strength and connectability copied as they are.
     */
    private fun convertSeatDiscovered(event: TimedEvent.ClipDiscovery) =
        newEventBuilder(event)
            .setSeatDiscovered(
                SeatDiscoveredEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
                    .setRssi(event.rssi)
                    .setIsConnectable(event.isConnectable)
                    .run {
                        // Chest clip manufacturer data reads firmware version, temperature, buckle
                        // state and battery state, which only the JalviDex variant provides.
                        if (event is TimedEvent.ClipDiscovery.JalviDex) {
                            // run returns its lambda's value, and setCalraZo returns the same
                            // seat-discovered builder, so the trailing build() applies to that
                            // builder. The identifier's serialNumber fills the macAddress field.
                            // The temperature and flags builders are passed unbuilt, because
                            // protobuf message setters also accept a builder.
                            setCalraZo(
                                CalraZoManufacturerDataDTO.newBuilder()
                                    .setFirmwareVersion(event.firmwareVersion)
                                    .setMacAddress(event.identifier.serialNumber)
                                    .setTemperature(
                                        event.temperature.toTemperatureDto()
                                    )
                                    .setFlags(
                                        CalraZoFlagsDTO.newBuilder()
                                            .setIsBuckled(event.isBuckled)
                                            .setIsBatteryLow(event.isLowBattery)
                                    )
                            )
                        } else {
                            throw NotImplementedError()
                        }
                    }
                    .build()
            )
            .build()

    /**
     * A seat registration carries both the identifiers and the basic info, converted by DtoMapper,
     * so a receiver can show the seat without a further event.
     */
    private fun convertSeatAdded(event: TimedEvent.SeatAdded) =
        newEventBuilder(event)
            .setSeatAdded(
                SeatAddedEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
                    .setSeatInfo(event.seatInfo.toSeatBasicInfoDto())
            )
            .build()

    /**
     * Builds the same fields as convertSeatAdded but sets a different envelope payload, so
     * receivers tell a new seat from changed info only by which payload is present.
     */
    private fun convertSeatBasicInfoChanged(event: TimedEvent.SeatBasicInfoChanged) =
        newEventBuilder(event)
            .setSeatBasicInfoChanged(
                SeatBasicInfoChangedEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
                    .setSeatInfo(event.seatInfo.toSeatBasicInfoDto())
            )
            .build()

    /**
     * Removal needs only the identifiers. No seat info is sent, so a receiver must already know
     * the seat to act on it.
     */
    private fun convertSeatRemoved(event: TimedEvent.SeatRemoved) =
        newEventBuilder(event)
            .setSeatRemoved(
                SeatRemovedEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
            )
            .build()

    /**
     * The searching, connecting and connected converters each send only the seat identifiers. The
     * connection phase is encoded by which payload is set.
     */
    private fun convertSeatSearching(event: TimedEvent.SeatSearching) =
        newEventBuilder(event)
            .setSeatSearching(
                SeatSearchingEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
            ).build()

    /**
     * Same identifiers-only payload as searching. Order between phases is recovered from the
     * envelope timestamps, not from any field here.
     */
    private fun convertSeatConnecting(event: TimedEvent.SeatConnecting) =
        newEventBuilder(event)
            .setSeatConnecting(
                SeatConnectingEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
            ).build()

    /**
     * Identifiers only. Any state of the connected seat arrives later in the ready or
     * state-updated payloads.
     */
    private fun convertSeatConnected(event: TimedEvent.SeatConnected) =
        newEventBuilder(event)
            .setSeatConnected(
                SeatConnectedEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
            )
            .build()

    /**
     * Besides the identifiers, the payload records why the seat disconnected, chosen in the nested
     * when below.
     */
    private fun convertSeatDisconnected(event: TimedEvent.SeatDisconnected) =
        newEventBuilder(event)
            .setSeatDisconnected(
                SeatDisconnectedEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
                    .apply {
                        // Each ConnectionState case sets at most one reason: Connected sets none,
                        // so no reason field is set. Connecting sets the Bluetooth-state-changed
                        // reason, Disconnected sets app-terminated, IntendedByUser sets
                        // intended-by-user with an optional reconnect time, and ConnectionError
                        // sets connection-error with its description.
                        when (val reason = event.disconnectReason) {
                            is Connected -> Unit
                            is Connecting -> setBluetoothStateChanged(
                                DisconnectReasonBluetoothStateChangedDTO
                                    .newBuilder()
                            )

                            is Disconnected -> setAppTerminated(DisconnectReasonAppTerminatedDTO.newBuilder())
                            is IntendedByUser -> setIntendedByUser(
                                DisconnectReasonIntendedByUserDTO.newBuilder()
                                    // protobuf setters reject null, so the reconnect time is only set when known
                                    .apply { reason.reconnectAt?.let { setReconnectAt(it.toTimestamp()) } }
                            )

                            is ConnectionError -> setConnectionError(
                                DisconnectReasonConnectionErrorDTO.newBuilder()
                                    .setDescription(reason.description)
                            )
                        }
                    }
            )
            .build()

    /**
     * The shared seat state comes from buildSeatState. apply then adds the buckle and battery
     * flags to that same builder before setSeatState takes it.
     */
    private fun convertSeatReady(event: TimedEvent.CalraZoReadiness) =
        newEventBuilder(event)
            .setSeatReady(
                SeatReadyEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
                    .setSeatState(
                        buildSeatState(event.state)
                            .apply {
                                // Buckle and low battery flags are set only for the CalraZoReady
                                // subtype.
                                when (event) {
                                    is TimedEvent.CalraZoReadiness.CalraZoReady ->
                                        setCalraZo(
                                            CalraZoFlagsDTO
                                                .newBuilder()
                                                .setIsBuckled(event.isBuckled)
                                                .setIsBatteryLow(event.isLowBattery)
                                        )
                                    is TimedEvent.CalraZoReadiness.Unsupported ->
                                        throw NotImplementedError("Unsupported seat in SeatReady")
                                }
                            }
                    )
            )
            .build()

    /**
     * Builds the seat state in the same way as convertSeatReady. The two differ only in the source
     * event type and in which payload is set on the envelope.
     */
    private fun convertSeatStateUpdated(event: TimedEvent.CalraZoUpdate) =
        newEventBuilder(event)
            .setSeatStateUpdated(
                SeatStateUpdatedEventDTO.newBuilder()
                    .setIdentifiers(event.identifier.toSeatIdentifiersDto())
                    .setSeatState(
                        buildSeatState(event.state)
                            .apply {
                                // Buckle and low battery flags come from the CalraZoUpdated
                                // subtype.
                                when (event) {
                                    is TimedEvent.CalraZoUpdate.CalraZoUpdated -> setCalraZo(
                                        CalraZoFlagsDTO
                                            .newBuilder()
                                            .setIsBuckled(event.isBuckled)
                                            .setIsBatteryLow(event.isLowBattery)
                                    )

                                    is TimedEvent.CalraZoUpdate.Unsupported ->
                                        throw NotImplementedError("Unsupported seat in SeatUpdated")
                                }
                            }
                    )
            )
            .build()

    /**
     * Returns the builder rather than a built message, so the ready and updated converters can
     * still call setCalraZo on it. Normal maps to SEAT_STATUS_NORMAL and Abnormal to
     * SEAT_STATUS_ERROR, and the status code is copied in both cases.
     */
    private fun buildSeatState(seatState: SeatState) = SeatStateDTO
        .newBuilder()
        .setStatus(
            when (val seatStatus = seatState.status) {
                is SeatStatus.Normal ->
                    SeatStatusDTO.newBuilder()
                        .setCode(seatStatus.code)
                        .setType(SeatStatusDTO.Type.SEAT_STATUS_NORMAL)

                is SeatStatus.Abnormal ->
                    SeatStatusDTO.newBuilder()
                        .setCode(seatStatus.code)
                        .setType(SeatStatusDTO.Type.SEAT_STATUS_ERROR)
            }
        )
        .setChildPresentInSec(
            when (val childIsPresent = seatState.childIsPresent) {
                is ChildPresence.Present -> childIsPresent.timeInSeconds
                // Absent is sent as 0 seconds. For example, Present with timeInSeconds 12 gives 12
                // and Absent gives 0, so on the wire Absent looks the same as a child present for
                // 0 seconds.
                ChildPresence.Absent -> 0
            }
        )
        .setTemperature(seatState.temperature.toTemperatureDto())
        .setBattery(seatState.battery.toBatteryDto())
        .setCommunicationCountdownInSec(seatState.communicationCountdownInSeconds)
        .setConnectedDevicesCount(seatState.connectedDevicesCount)

    /**
     * The whole configuration goes through toUserConfigurationDto, whereas convertInitialization
     * builds its configuration inline from two fields.
     */
    private fun convertUserConfigurationChanged(
        event: TimedEvent.UserConfigurationChangedEvent,
    ) =
        newEventBuilder(event)
            .setUserConfigurationChanged(
                UserConfigurationChangedEventDTO.newBuilder()
                    .setConfiguration(
                        event.userConfiguration.toUserConfigurationDto()
                    )
            )
            .build()

    /**
     * zensaBexId is passed unchanged here. The family notification converters below send it
     * through toString() instead.
     */
    private fun convertZensaBexAcknowledged(event: TimedEvent.ZensaBexAcknowledge) =
        newEventBuilder(event)
            .setZensaBexAcknowledged(
                ZensaBexAcknowledgedEventDTO.newBuilder()
                    .setZensaBexId(event.zensaBexId)
            )
            .build()

    /**
     * Sends the identifier of the dongle that triggered the event plus every clip, in the order of
     * event.clips. An empty clip list adds no entries.
     */
    private fun convertSs2ZensaBexTriggered(event: TimedEvent.SS2ZensaBexTriggered) =
        newEventBuilder(event)
            .setSs2ZensaBexTriggered(
                SS2ZensaBexTriggeredEventDTO.newBuilder()
                    .setTriggeredBy(event.triggeredBy.toSs2DongleIdentifierDto())
                    .addAllClips(
                        event.clips.map { it.toSs2ClipIdentifierDto() }
                    )
            )
            .build()

    /**
     * Cancellation carries no fields. It does not say which triggered event it cancels, so a
     * receiver relates them by envelope order.
     */
    private fun convertSs2ZensaBexCancelled(event: TimedEvent.SS2ZensaBexCancelled) =
        newEventBuilder(event)
            .setSs2ZensaBexCancelled(SS2ZensaBexCancelledEventDTO.newBuilder().build())
            .build()

    /**
     * Sends the dongle identifier and its info, both through DtoMapper, the same pair used for
     * each registered dongle in convertInitialization.
     */
    private fun convertSs2DongleAdded(event: TimedEvent.SS2DongleAdded) =
        newEventBuilder(event)
            .setSs2DongleAdded(
                SS2DongleAddedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setInfo(event.info.toSs2DongleInfoDto())
            )
            .build()

    /**
     * Removal sends only the identifier. The dongle info is not repeated.
     */
    private fun convertSs2DongleRemoved(event: TimedEvent.SS2DongleRemoved) =
            newEventBuilder(event)
                .setSs2DongleRemoved(
                    SS2DongleRemovedEventDTO.newBuilder()
                        .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                )
                .build()

    /**
     * Identifier-only payload. Searching, connecting, connected, disconnected and failed are told
     * apart solely by the payload set on the envelope.
     */
    private fun convertSs2DongleSearching(event: TimedEvent.SS2DongleSearching) =
        newEventBuilder(event)
            .setSs2DongleSearching(
                SS2DongleSearchingEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
            )
            .build()

    /**
     * Identifier only. Details about the connected dongle come later in the ready and
     * summary-updated payloads.
     */
    private fun convertSs2DongleConnected(event: TimedEvent.SS2DongleConnected) =
        newEventBuilder(event)
            .setSs2DongleConnected(
                SS2DongleConnectedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
            )
            .build()

    /**
     * Unlike the seat-disconnected payload, no disconnect reason is recorded for a dongle.
     */
    private fun convertSs2DongleDisconnected(event: TimedEvent.SS2DongleDisconnected) =
        newEventBuilder(event)
            .setSs2DongleDisconnected(
                SS2DongleDisconnectedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
            )
            .build()

    /**
     * Identifier only, marking the start of a connection attempt at the envelope timestamp.
     */
    private fun convertSs2DongleConnecting(event: TimedEvent.SS2DongleConnecting) =
        newEventBuilder(event)
            .setSs2DongleConnecting(
                SS2DongleConnectingEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
            )
            .build()

    /**
     * The failure payload carries only the identifier, with no error description.
     */
    private fun convertSs2DongleConnectingFailed(event: TimedEvent.SS2DongleConnectingFailed) =
        newEventBuilder(event)
            .setSs2DongleConnectingFailed(
                SS2DongleConnectingFailedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
            )
            .build()

    /**
     * The info-updated event fills SS2DongleInfoUpdatedEventDTO, which goes into the envelope
     * through setSs2DongleUpdated. The identifier and info are converted as in
     * convertSs2DongleAdded.
     */
    private fun convertSs2DongleUpdated(event: TimedEvent.SS2DongleInfoUpdated) =
        newEventBuilder(event)
            .setSs2DongleUpdated(
                SS2DongleInfoUpdatedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setInfo(event.info.toSs2DongleInfoDto())
            )
            .build()

    /**
     * deviceType and deviceTypeMode both go through toSs2DongleDeviceType, so they share one DTO
     * enum. firmwareVersion and vin are copied unchanged.
     */
    private fun convertSs2DongleReady(event: TimedEvent.SS2DongleReady) =
        newEventBuilder(event)
            .setSs2DongleReady(
                SS2DongleReadyEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setSummary(event.summary.toSs2DongleSummaryDto())
                    .setFirmwareVersion(event.firmwareVersion)
                    .setVehicleType(event.vehicleType.toSs2DongleVehicleType())
                    .setDeviceType(event.deviceType.toSs2DongleDeviceType())
                    .setDeviceTypeMode(event.deviceTypeMode.toSs2DongleDeviceType())
                    .apply {
                        // carType is optional on this event. Protobuf setters reject null, so the
                        // field is left unset when there is no car type.
                        if (event.carType != null) {
                            // Inside the null check, Kotlin smart-casts carType to non-null, which
                            // lets the mapper receive a non-null value.
                            setCarType(event.carType.toSs2DongleCarType())
                        }
                    }
                    .setVin(event.vin)
            )
            .build()

    /**
     * Sends the identifier and a fresh summary, through the same toSs2DongleSummaryDto used in
     * convertSs2DongleReady.
     */
    private fun convertSs2DongleSummaryUpdated(event: TimedEvent.SS2DongleSummaryUpdated) =
        newEventBuilder(event)
            .setSs2DongleSummaryUpdated(
                SS2DongleSummaryUpdatedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setSummary(event.summary.toSs2DongleSummaryDto())
            )
            .build()

    /**
     * Here carType is passed to toSs2DongleCarType with no null check, unlike in
     * convertSs2DongleReady. Vehicle type and device type mode use the same mappers as that
     * converter.
     */
    private fun convertSs2DongleVehicleTypeUpdated(
        event: TimedEvent.SS2DongleVehicleTypeUpdated,
    ) =
        newEventBuilder(event)
            .setSs2DongleVehicleTypeUpdated(
                SS2DongleVehicleTypeUpdatedDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setVehicleType(event.vehicleType.toSs2DongleVehicleType())
                    .setDeviceTypeMode(event.deviceTypeMode.toSs2DongleDeviceType())
                    .setCarType(event.carType.toSs2DongleCarType())
            )
            .build()

    /**
     * reconnectAt is converted with toTimestamp, the same conversion the envelope uses for the
     * event time, so both values share one time representation.
     */
    private fun convertSs2DongleReconnectScheduled(
        event: TimedEvent.SS2DongleReconnectScheduled,
    ) =
        newEventBuilder(event)
            .setSs2DongleReconnectScheduled(
                SS2DongleReconnectScheduledEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setReconnectAt(event.reconnectAt.toTimestamp())
            )
            .build()

    /**
     * The dongle's signal strength and connectability are copied as they are, next to its
     * converted identifier.
     */
    private fun convertSs2DongleDiscovered(event: TimedEvent.SS2DongleDiscovered) =
        newEventBuilder(event)
            .setSs2DongleDiscovered(
                SS2DongleDiscoveredEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2DongleIdentifierDto())
                    .setIsConnectable(event.isConnectable)
                    .setRssi(event.rssi)
            )
            .build()

    /**
     * Unlike seat discovery, an SS2 clip discovery carries no manufacturer data, only the
     * identifier, connectability and signal strength.
     */
    private fun convertSs2ClipDiscovered(event: TimedEvent.SS2ClipDiscovered) =
        newEventBuilder(event)
            .setSs2ClipDiscovered(
                SS2ClipDiscoveredEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2ClipIdentifierDto())
                    .setIsConnectable(event.isConnectable)
                    .setRssi(event.rssi)
            )
            .build()

    /**
     * Sends the clip identifier and clip info, the same pair that convertInitialization sends for
     * each registered clip.
     */
    private fun convertSs2ClipAdded(event: TimedEvent.SS2ClipAdded) =
        newEventBuilder(event)
            .setSs2ClipAdded(
                SS2ClipAddedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2ClipIdentifierDto())
                    .setClipInfo(event.clipInfo.toSs2ClipInfoDto())
            )
            .build()

    /**
     * Identifier only. The clip info is not repeated on removal.
     */
    private fun convertSs2ClipRemoved(event: TimedEvent.SS2ClipRemoved) =
        newEventBuilder(event)
            .setSs2ClipRemoved(
                SS2ClipRemovedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2ClipIdentifierDto())
            )
            .build()

    /**
     * Same fields as convertSs2ClipAdded under a different payload, so the payload kind separates
     * a new clip from changed info.
     */
    private fun convertSs2ClipInfoUpdated(event: TimedEvent.SS2ClipInfoUpdated) =
        newEventBuilder(event)
            .setSs2ClipInfoUpdated(
                SS2ClipInfoUpdatedEventDTO.newBuilder()
                    .setIdentifier(event.identifier.toSs2ClipIdentifierDto())
                    .setClipInfo(event.clipInfo.toSs2ClipInfoDto())
            )
            .build()

    /**
     * Builds one snapshot of all startup state: registered seats, the Bluetooth state, the user
     * configuration, registered dongles and clips, antenna gain and system environment. Each list
     * keeps its source order, and an empty list adds no entries.
     */
    private fun convertInitialization(event: TimedEvent.InitializationEvent) =
        newEventBuilder(event)
            .setInitialization(
                InitializationEventDTO.newBuilder()
                    .addAllRegisteredSeats(event.registeredSeats.map { it.toIdentifiedSeatInfoDto() })
                    .setBluetoothState(
                        when (event.bluetoothState) {
                            // Each DongleConnection constant maps to one BluetoothState value. A
                            // new constant needs a branch here, because this when is used as an
                            // expression.
                            DongleConnection.ON ->
                                InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_ON

                            // OFF maps to BLUETOOTH_STATE_OFF. The mapping is one to one, so a
                            // receiver can map the value back without loss.
                            DongleConnection.OFF ->
                                InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_OFF

                            // UNAVAILABLE keeps its own wire value rather than being merged with
                            // OFF.
                            DongleConnection.UNAVAILABLE ->
                                InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAVAILABLE

                            // UNAUTHORIZED is the last of the four DongleConnection cases mapped
                            // here.
                            DongleConnection.UNAUTHORIZED ->
                                InitializationEventDTO.BluetoothState.BLUETOOTH_STATE_UNAUTHORIZED
                        }
                    )
                    .setConfiguration(
                        event.userConfiguration.let {
                            // Only the spoken-notification flag and the sensitivity level are set
                            // here. A change to how the configuration is mapped must be made here
                            // as well as in toUserConfigurationDto, which
                            // convertUserConfigurationChanged uses.
                            UserConfigurationDTO.newBuilder()
                                .setAreSpokenNotificationsOn(it.areSpokenNotificationsOn)
                                .setZensaBexSensitivityLevel(
                                    it.zensaBexSensitivityLevel.toZensaBexSensitivityLevel()
                                )
                        }
                    )
                    .addAllRegisteredSs2Dongles(
                        event.registeredSS2Dongles.map {
                            // Each dongle is wrapped as an identifier plus info pair and built
                            // right away, because addAll takes built messages, not builders.
                            Ss2IdentifiedDongleInfoDTO.newBuilder()
                                .setIdentifier(it.identifier.toSs2DongleIdentifierDto())
                                .setInfo(it.info.toSs2DongleInfoDto())
                                .build()
                        }
                    )
                    .addAllRegisteredSs2Clips(
                        event.registeredSS2Clips.map {
                            // Same pairing as the dongles: clip identifier plus info, built per
                            // element before it is added to the list.
                            Ss2IdentifiedClipInfoDTO.newBuilder()
                                .setIdentifier(it.identifier.toSs2ClipIdentifierDto())
                                .setInfo(it.info.toSs2ClipInfoDto())
                                .build()
                        }
                    )
                    .setBluetoothAntennaGain(
                        when (event.bluetoothAntennaGain) {
                            // Two antenna gain levels map one to one onto the DTO enum. A new
                            // DongleLevel constant will not compile until it gets a branch.
                            DongleLevel.NORMAL ->
                                InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_NORMAL

                            // LOW maps to BLUETOOTH_ANTENNA_GAIN_LOW, and NORMAL to its own
                            // constant above.
                            DongleLevel.LOW ->
                                InitializationEventDTO.BluetoothAntennaGain.BLUETOOTH_ANTENNA_GAIN_LOW
                        }
                    )
                    .setSystemEnvironment(event.systemEnvironment.toSystemEnvironmentDto())
            )
            .build()

    /**
     * Postponing the break dialog carries no duration or reason. Only the envelope timestamp
     * records when it happened.
     */
    private fun convertTakeBreakDialogPostponed(event: TimedEvent.TakeBreakDialogPostponedEvent) =
        newEventBuilder(event)
            .setTakeBreakDialogPostponed(TakeBreakDialogPostponedEventDTO.newBuilder().build())
            .build()

    /**
     * Empty payload. The receiver learns only that the critical temperature dialog was postponed,
     * and when.
     */
    private fun convertCriticalTemperatureDialogPostponed(
        event: TimedEvent.CriticalTemperatureDialogPostponedEvent,
    ) =
        newEventBuilder(event)
            .setCriticalTemperatureDialogPostponed(
                CriticalTemperatureDialogPostponedEventDTO.newBuilder().build()
            )
            .build()

    /**
     * also returns the builder itself, so the identifier set inside the lambda ends up on the
     * builder that is passed to the envelope.
     */
    private fun convertClipUnbuckledDialogDismissed(
        event: TimedEvent.ClipUnbuckledDialogDismissedEvent,
    ) =
        newEventBuilder(event)
            .setClipUnbuckledDialogDismissed(
                ClipUnbuckledDialogDismissedEventDTO
                    .newBuilder()
                    .also {
                        // An Ss2Clip fills the SS2 clip identifier, while an Ss3Clip is identified
                        // by its seat identifiers. Exactly one of the two identifier fields is set
                        // per event.
                        when (val clipIdentifier = event.clipIdentifier) {
                            is DeviceIdentifier.Ss2Clip ->
                                it.setSs2ClipIdentifier(clipIdentifier.clipIdentifier.toSs2ClipIdentifierDto())

                            is DeviceIdentifier.Ss3Clip ->
                                it.setSs3ClipIdentifier(clipIdentifier.seatIdentifier.toSeatIdentifiersDto())
                        }
                    }
            )
            .build()

    /**
     * zensaBexId is sent in its string form, as in the other family notification events.
     */
    private fun convertZensaBexNotifyFamilyFailed(
        event: TimedEvent.ZensaBexNotifyFamilyFailedEvent,
    ): EventDTO =
        newEventBuilder(event)
            .setZensaBexNotifyFamilyFailed(
                ZensaBexNotifyFamilyFailedEventDTO
                    .newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
                    .setErrorMessage(event.errorMessage)
            )
            .build()

    /**
     * zensaBexId goes through toString(), as the comment on convertZensaBexNotifyFamilyFailed
     * describes for these family events.
     */
    private fun convertZensaBexFamilyHideWarning(
        event: TimedEvent.ZensaBexFamilyHideWarningEvent,
    ): EventDTO =
        newEventBuilder(event)
            .setZensaBexFamilyHideWarning(
                ZensaBexFamilyHideWarningEventDTO
                    .newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
            )
            .build()

    /**
     * Only the id, in string form, is sent for the notified event.
     */
    private fun convertZensaBexFamilyNotified(
        event: TimedEvent.ZensaBexFamilyNotifiedEvent,
    ): EventDTO =
        newEventBuilder(event)
            .setZensaBexFamilyNotified(
                ZensaBexFamilyNotifiedEventDTO
                    .newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
            )
            .build()

    /**
     * The id, title and body are always set. The optional fields below are set only when present.
     */
    private fun convertZensaBexFamilyWarning(
        event: TimedEvent.ZensaBexFamilyWarningEvent
    ): EventDTO =
        newEventBuilder(event)
            .setZensaBexFamilyWarning(
                ZensaBexFamilyWarningEventDTO
                    .newBuilder()
                    .setZensaBexId(event.zensaBexId.toString())
                    .setTitle(event.title)
                    .setBody(event.body)
                    .also {
                        // Each optional value is set only when it is non-null, since protobuf
                        // setters reject null. An absent value leaves its field unset.
                        event.authorName?.let { name -> it.setAuthorName(name) }

                        // The coordinate goes through toLocationCoordinateDto, the same mapper
                        // used for the location-acquired payload.
                        event.coordinate?.let { coord -> it.setLocationCoordinate(coord.toLocationCoordinateDto()) }

                        // The formatted address is copied as a string, with no conversion.
                        event.formattedAddress?.let { addr -> it.setFormattedAddress(addr) }

                        // The car description is also optional and is copied only when present.
                        event.carDescription?.let { desc -> it.setCarDescription(desc) }

                        // children is set with a single setter, so whatever value the event holds
                        // is passed through as it is.
                        event.children?.let { childDesc -> it.setChildren(childDesc) }
                    }
            )
            .build()

    /**
     * The request id goes through toUuidDto, so a receiver can match this result, or the timeout
     * below, to the location request it answers.
     */
    private fun convertLocationAcquired(
        event: TimedEvent.LocationAcquiredEvent
    ): EventDTO =
        newEventBuilder(event)
            .setLocationAcquired(
                LocationAcquiredEventDTO
                    .newBuilder()
                    .setRequestId(event.requestId.toUuidDto())
                    .setCoordinate(event.location.toLocationCoordinateDto())
                    .also {
                        // The address is optional and is set only when known. The coordinate is
                        // always set.
                        event.formattedAddress?.let { address ->
                            it.setFormattedAddress(address)
                        }
                    }
            )
            .build()

    /**
     * A timeout carries only the request id. The receiver matches it to its pending request and
     * finds no coordinate.
     */
    private fun convertLocationRequestTimedOut(
        event: TimedEvent.LocationRequestTimedOutEvent
    ): EventDTO =
        newEventBuilder(event)
            .setLocationRequestTimedOut(
                LocationRequestTimedOutEventDTO
                    .newBuilder()
                    .setRequestId(event.requestId.toUuidDto())
            )
            .build()

    /**
     * The builder is passed unbuilt here, while convertUserLoggedOut builds it first. Both give
     * the same empty payload.
     */
    private fun convertUserLoggedIn(
        event: TimedEvent.UserLoggedInEvent
    ): EventDTO =
        newEventBuilder(event)
            .setUserLoggedIn(
                UserLoggedInEventDTO.newBuilder()
            ).build()

    /**
     * Empty payload. Only the payload kind and the envelope timestamp mark the logout.
     */
    private fun convertUserLoggedOut(
        event: TimedEvent.UserLoggedOutEvent
    ): EventDTO =
        newEventBuilder(event)
            .setUserLoggedOut(
                UserLoggedOutEventDTO.newBuilder().build()
            ).build()

    /**
     * The length of the disable period goes through toProtoDuration. The start is given by the
     * envelope timestamp.
     */
    private fun convertUserTemporarilyDisabledZensaBex(
        event: TimedEvent.UserTemporarilyDisabledZensaBexEvent
    ): EventDTO =
        newEventBuilder(event)
            .setUserTemporarilyDisabledZensaBex(
                UserTemporarilyDisabledZensaBexEventDTO
                    .newBuilder()
                    .setDuration(event.duration.toProtoDuration())
            ).build()

    /**
     * Cancelling carries no fields, so it refers to whichever temporary disable the receiver is
     * currently tracking.
     */
    private fun convertUserCancelledTemporarilyDisabledZensaBex(
        event: TimedEvent.UserCancelledTemporarilyDisabledZensaBexEvent
    ): EventDTO =
        newEventBuilder(event)
            .setUserCancelledTemporarilyDisabledZensaBex(
                UserCancelledTemporarilyDisabledZensaBexEventDTO
                    .newBuilder()
                    .build()
            ).build()

    /**
     * createdAt is a field of its own, separate from the envelope timestamp that newEventBuilder
     * sets. The timer's creation time and the moment it fired are therefore both sent, each
     * through toTimestamp.
     */
    private fun convertTimerTimedOut(
        event: TimedEvent.TimerTimedOutEvent
    ): EventDTO =
        newEventBuilder(event)
            .setTimerTimedOut(
                TimerTimedOutEventDTO
                    .newBuilder()
                    .setRequestId(event.requestId.toUuidDto())
                    .setDuration(event.duration.toProtoDuration())
                    .setCreatedAt(event.createdAt.toTimestamp())
            ).build()

    /**
     * Returns a builder so each converter can set its payload before build(). The timestamp is set
     * here only, so every converter gets it the same way.
     */
    private fun newEventBuilder(event: TimedEvent): EventDTO.Builder =
        EventDTO.newBuilder().setTimestamp(event.timestamp.toTimestamp())
}
