/*
 * Defines a sealed, closed set of immutable event records, each stamped with the Instant it
 * describes, covering Bluetooth state, seat and clip discovery, SS2 dongles and clips, timers,
 * location lookups, child-alone warnings and user actions. Because the root and the three nested
 * groups are sealed, a Kotlin `when` over them can be exhaustive without an else branch, and
 * adding a subclass makes such matches fail to compile until the new case is handled. Three nested
 * groups (ClipDiscovery, CalraZoReadiness, CalraZoUpdate) pair a variant carrying extra sensor
 * flags with an Unsupported variant that carries only the shared abstract fields.
 */
package app.commands

import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Root of the hierarchy; every subclass, including nested ones, must supply a timestamp, so code
 * can order or compare any two events without knowing their concrete type.
 */
sealed class TimedEvent {
    abstract val timestamp: Instant

    /**
     * Groups the registered seats, dongles and clips with configuration, Bluetooth state, antenna
     * gain and environment in one value, so all of them share the single timestamp.
     */
    data class InitializationEvent(
        override val timestamp: Instant,
        val registeredSeats: List<IdentifiedSeatInfo>,
        val userConfiguration: UserConfiguration,
        val bluetoothState: DongleConnection,
        val registeredSS2Dongles: List<SS2IdentifiedDongleInfo>,
        val registeredSS2Clips: List<SS2IdentifiedClipInfo>,
        val bluetoothAntennaGain: DongleLevel,
        val systemEnvironment: SystemEnvironment,
    ) : TimedEvent()

    /**
     * The four Bluetooth events carry no payload, so the subclass alone tells the adapter state.
     */
    data class BluetoothOn(
        override val timestamp: Instant,
    ) : TimedEvent()

    data class BluetoothOff(
        override val timestamp: Instant,
    ) : TimedEvent()

    data class BluetoothUnavailable(
        override val timestamp: Instant,
    ) : TimedEvent()

    data class BluetoothUnauthorized(
        override val timestamp: Instant,
    ) : TimedEvent()

    /**
     * SeatSearching, SeatConnecting and SeatConnected carry only the seat identifier; only
     * SeatDisconnected adds a reason.
     */
    data class SeatSearching(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : TimedEvent()

    data class SeatConnecting(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : TimedEvent()

    data class SeatConnected(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ) : TimedEvent()

    /**
     * disconnectReason is typed as a ConnectionState, not as a separate reason type.
     */
    data class SeatDisconnected(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
        val disconnectReason: ConnectionState,
    ) : TimedEvent()

    /**
     * SeatAdded and SeatBasicInfoChanged have the same shape, so only the subclass tells a new
     * seat from an update to a known one.
     */
    data class SeatAdded(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
        val seatInfo: SeatInfo,
    ): TimedEvent()

    data class SeatBasicInfoChanged(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
        val seatInfo: SeatInfo,
    ): TimedEvent()

    data class SeatRemoved(
        override val timestamp: Instant,
        val identifier: SeatIdentifier,
    ): TimedEvent()

    data class ScanStarted(
        override val timestamp: Instant,
    ): TimedEvent()

    data class ScanStopped(
        override val timestamp: Instant,
    ): TimedEvent()

    /**
     * Matching on ClipDiscovery gives identifier, connectability and signal strength for both
     * variants; the remaining fields need a match on the concrete subclass.
     */
    sealed class ClipDiscovery : TimedEvent() {
        abstract val identifier: SeatIdentifier
        abstract val isConnectable: Boolean
        // Raw signal strength as an Int; no unit or range is enforced here.
        abstract val rssi: Int

        // Variant that adds firmware version, temperature, buckle and battery readings to the
        // shared discovery fields.
        data class JalviDex(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val isConnectable: Boolean,
            override val rssi: Int,
            val firmwareVersion: Int,
            val temperature: Temperature,
            val isBuckled: Boolean,
            val isLowBattery: Boolean,
        ) : ClipDiscovery()

        // Carries only the shared fields. Firmware, temperature, buckle and battery values exist
        // only on CalraZo.
        data class Unsupported(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val isConnectable: Boolean,
            override val rssi: Int,
        ) : ClipDiscovery()
    }

    /**
     * Same split as ClipDiscovery. Buckle and battery flags are present only on the ready case, so
     * code that needs them must match CalraZoReady.
     */
    sealed class CalraZoReadiness: TimedEvent() {
        abstract val identifier: SeatIdentifier
        /**
         * Both readiness variants expose state, so code that needs only the seat state can match
         * the sealed parent.
         */
        abstract val state: SeatState

        data class CalraZoReady(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
            val isBuckled: Boolean,
            val isLowBattery: Boolean,
        ): CalraZoReadiness()

        data class Unsupported(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
        ): CalraZoReadiness()
    }

    /**
     * Mirrors CalraZoReadiness for later updates. Unsupported carries no buckle or battery
     * flags.
     */
    sealed class CalraZoUpdate: TimedEvent() {
        abstract val identifier: SeatIdentifier
        /**
         * As in CalraZoReadiness, identifier and state are readable without telling the two
         * variants apart.
         */
        abstract val state: SeatState

        data class CalraZoUpdated(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
            val isBuckled: Boolean,
            val isLowBattery: Boolean,
        ): CalraZoUpdate()

        data class Unsupported(
            override val timestamp: Instant,
            override val identifier: SeatIdentifier,
            override val state: SeatState,
        ): CalraZoUpdate()
    }

    /**
     * createdAt and duration describe the timer as it was requested, while timestamp is when the
     * timeout event happened; for example, createdAt 10:00:00 with a 30-second duration gives a
     * planned deadline of 10:00:30.
     */
    data class TimerTimedOutEvent(
        override val timestamp: Instant,
        val requestId: UUID,
        val createdAt: Instant,
        val duration: Duration,
    ) : TimedEvent()

    /**
     * Carries only requestId, so linking a timeout to its request, or to a LocationAcquiredEvent,
     * depends on the same UUID being used in both.
     */
    data class LocationRequestTimedOutEvent(
        override val timestamp: Instant,
        val requestId: UUID,
    ) : TimedEvent()

    /**
     * formattedAddress is nullable, so a location can arrive with no address text.
     */
    data class LocationAcquiredEvent(
        override val timestamp: Instant,
        val requestId: UUID,
        val location: Location,
        val formattedAddress: String?,
    ) : TimedEvent()

    /**
     * Every payload field except the id may be null, so consumers must handle a warning with no
     * title, body, location or names.
     */
    data class ZensaBexFamilyWarningEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
        val title: String?,
        val body: String?,
        val coordinate: Location?,
        val formattedAddress: String?,
        val carDescription: String?,
        val authorName: String?,
        val children: String?,
    ) : TimedEvent() {
        /**
         * Written out by hand, so a property added to the constructor will not show in this string
         * unless it is also added here.
         */
        override fun toString(): String {
            return "ZensaBexFamilyWarningEvent(" +
                    "timestamp=$timestamp, " +
                    "zensaBexId=$zensaBexId, " +
                    "title=$title, " +
                    "body=$body, " +
                    "coordinate=$coordinate, " +
                    "formattedAddress=$formattedAddress, " +
                    "carDescription=$carDescription, " +
                    "authorName=$authorName, " +
                    "children=$children" +
                    ")"
        }
    }

    /**
     * zensaBexId is a String here, while the other child-alone events carry a UUID. Matching
     * this event against them needs a conversion between the two forms.
     */
    data class ZensaBexAcknowledge(
        override val timestamp: Instant,
        val zensaBexId: String,
    ) : TimedEvent()

    /**
     * Together with the hide and notified events below, keyed by a UUID zensaBexId, the same type
     * as the warning event.
     */
    data class ZensaBexNotifyFamilyFailedEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
        val errorMessage: String,
    ) : TimedEvent()

    data class ZensaBexFamilyHideWarningEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
    ) : TimedEvent()

    data class ZensaBexFamilyNotifiedEvent(
        override val timestamp: Instant,
        val zensaBexId: UUID,
    ) : TimedEvent()

    /**
     * The two postponed-dialog events carry only a timestamp, so they say when a dialog was put
     * off but not for how long.
     */
    data class CriticalTemperatureDialogPostponedEvent(
        override val timestamp: Instant,
    ) : TimedEvent()

    data class TakeBreakDialogPostponedEvent(
        override val timestamp: Instant,
    ) : TimedEvent()

    /**
     * Keyed by DeviceIdentifier, not by the ClipIdentifier used by the SS2 clip events.
     */
    data class ClipUnbuckledDialogDismissedEvent(
        override val timestamp: Instant,
        val clipIdentifier: DeviceIdentifier,
    ) : TimedEvent()

    /**
     * Holds the disable length as a Duration; the end time would be timestamp plus duration, for
     * example 12:00 plus 15 minutes gives 12:15.
     */
    data class UserTemporarilyDisabledZensaBexEvent(
        override val timestamp: Instant,
        val duration: Duration,
    ) : TimedEvent()

    /**
     * Carries no id or duration.
     */
    data class UserCancelledTemporarilyDisabledZensaBexEvent(
        override val timestamp: Instant,
    ) : TimedEvent()

    data class UserConfigurationChangedEvent(
        override val timestamp: Instant,
        val userConfiguration: UserConfiguration,
    ) : TimedEvent()

    /**
     * Login and logout events carry only their timestamp.
     */
    data class UserLoggedInEvent(
        override val timestamp: Instant,
    ) : TimedEvent()

    data class UserLoggedOutEvent(
        override val timestamp: Instant,
    ) : TimedEvent()

    // SS2 dongle events
    data class SS2DongleDiscovered(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val isConnectable: Boolean,
        val rssi: Int,
    ) : TimedEvent()

    /**
     * The SS2 dongle connection events carry only a DongleIdentifier, so the subclass alone tells
     * the connection stage.
     */
    data class SS2DongleConnecting(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : TimedEvent()

    data class SS2DongleConnected(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : TimedEvent()

    data class SS2DongleSearching(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : TimedEvent()

    data class SS2DongleDisconnected(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : TimedEvent()

    data class SS2DongleConnectingFailed(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : TimedEvent()

    data class SS2DongleAdded(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val info: SS2DongleInfo,
    ) : TimedEvent()

    data class SS2DongleInfoUpdated(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val info: SS2DongleInfo,
    ) : TimedEvent()

    /**
     * Unlike SS2DongleInfoUpdated, this event carries a summary.
     */
    data class SS2DongleSummaryUpdated(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val summary: SS2DongleSummary,
    ) : TimedEvent()

    /**
     * vin and carType are nullable here, while SS2DongleVehicleTypeUpdated requires a carType, so
     * a dongle can report ready before its car type is known.
     */
    data class SS2DongleReady(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val summary: SS2DongleSummary,
        val firmwareVersion: String,
        val vehicleType: ObdProtocol,
        val deviceTypeMode: RegionCode,
        val deviceType: RegionCode,
        val vin: String?,
        val carType: app.commands.DongleCarType?,
    ) : TimedEvent() {
        // Written out by hand like the other toString overrides, so new constructor properties
        // must be added to this string as well.
        override fun toString(): String {
            return "SS2DongleReady(" +
                    "timestamp=$timestamp, " +
                    "identifier=$identifier, " +
                    "summary=$summary, " +
                    "firmwareVersion=$firmwareVersion, " +
                    "vehicleType=$vehicleType, " +
                    "deviceTypeMode=$deviceTypeMode, " +
                    "deviceType=$deviceType, " +
                    "vin=$vin, " +
                    "carType=$carType" +
                    ")"
        }
    }

    /**
     * deviceTypeMode shares the RegionCode type with deviceType on the ready event, so the
     * property name is what tells them apart.
     */
    data class SS2DongleVehicleTypeUpdated(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val vehicleType: ObdProtocol,
        val deviceTypeMode: RegionCode,
        val carType: app.commands.DongleCarType,
    ) : TimedEvent() {
        /**
         * Lists every constructor property; keep it in step when the constructor changes.
         */
        override fun toString(): String {
            return "SS2DongleVehicleTypeUpdated(" +
                    "timestamp=$timestamp, " +
                    "identifier=$identifier, " +
                    "vehicleType=$vehicleType, " +
                    "deviceTypeMode=$deviceTypeMode, " +
                    "carType=$carType" +
                    ")"
        }
    }

    data class SS2DongleRemoved(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
    ) : TimedEvent()

    /**
     * reconnectAt is an absolute Instant; the planned delay is reconnectAt minus timestamp, for
     * example 12:00:00 to 12:00:05 gives 5 seconds.
     */
    data class SS2DongleReconnectScheduled(
        override val timestamp: Instant,
        val identifier: DongleIdentifier,
        val reconnectAt: Instant,
    ) : TimedEvent()

    // SS2 clip and child alone events
    data class SS2ClipDiscovered(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
        val isConnectable: Boolean,
        val rssi: Int,
    ) : TimedEvent()

    /**
     * SS2ClipAdded and SS2ClipInfoUpdated share a shape; only the subclass tells a new clip from
     * an update.
     */
    data class SS2ClipAdded(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
        val clipInfo: SS2ClipInfo,
    ) : TimedEvent()

    data class SS2ClipInfoUpdated(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
        val clipInfo: SS2ClipInfo,
    ) : TimedEvent()

    data class SS2ClipRemoved(
        override val timestamp: Instant,
        val identifier: ClipIdentifier,
    ) : TimedEvent()

    /**
     * Records which dongle raised the alert and the clips involved.
     */
    data class SS2ZensaBexTriggered(
        override val timestamp: Instant,
        val triggeredBy: DongleIdentifier,
        val clips: List<ClipIdentifier>,
    ) : TimedEvent() {
        /**
         * clips is printed through the List's own toString.
         */
        override fun toString(): String {
            return "SS2ZensaBexTriggered(" +
                    "timestamp=$timestamp, " +
                    "triggeredBy=$triggeredBy, " +
                    "clips=$clips" +
                    ")"
        }
    }

    /**
     * Carries no dongle, clip or warning id, only a timestamp.
     */
    data class SS2ZensaBexCancelled(
        override val timestamp: Instant,
    ) : TimedEvent()
}
