/*
 * Turns sensor-device callbacks into timestamped TimedEvent objects and hands each one to the
 * SensorSessionController last passed to setListener, dropping events while none is set. Each
 * callback stamps its event with clock.instant() at the moment of the call. MAC addresses become
 * DongleIdentifier or ClipIdentifier values, and the private mappers convert the data-model enums
 * into the command enums. Clip lists are split by registration into connected and unknown groups,
 * and vehicle state is attached only for qualifying devices. Callbacks that resolve car.type
 * through VehicleType.from throw when it resolves to nothing.
 */
package app.device3

import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CarDetail
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import cz.obtano.bleconnect.DeviceConnection
import app.commands.ClipIdentifier
import app.commands.DongleCalraZoVersion
import app.commands.DongleIdentifier
import app.commands.ObdProtocol
import app.commands.RegionCode
import app.commands.SS2ConnectedClipState
import app.commands.SS2DongleInfo
import app.commands.SS2DongleSummary
import app.commands.SS2DongleVehicleState
import app.commands.Temperature
import app.commands.TimedEvent
import app.commands.DongleCarType
import java.time.Clock
import java.time.Instant

/**
 * All timestamps come from the injected clock, with one clock.instant() read per emitted event.
 */
class EventReporter constructor(private val clock: Clock) : SensorDeviceListener {

    /**
     * Holds the latest value given to setListener; while it is null, emit discards events.
     */
    private var listener: SensorSessionController? = null

    /**
     * Delivers through the listener's setListener method; with no listener the event is built but
     * goes nowhere.
     */
    private fun emit(event: TimedEvent) {
        listener?.setListener(event)
    }

    fun setListener(listener: SensorSessionController?) {
        this.listener = listener
    }

    /**
     * Same-name mapping; because this when is used as a value it must be exhaustive, so a new
     * CarType constant will not compile until it gets a branch.
     */
    private fun mapCarType(type: CarType): DongleCarType {
        return when (type) {
            CarType.STANDARD -> DongleCarType.STANDARD
            CarType.STANDARD_WITH_START_STOP -> DongleCarType.STANDARD_WITH_START_STOP
            CarType.HYBRID -> DongleCarType.HYBRID
            CarType.HYBRID_WITH_PLUG -> DongleCarType.HYBRID_WITH_PLUG
            CarType.ELECTRIC -> DongleCarType.ELECTRIC
            CarType.INCOMPATIBLE -> DongleCarType.INCOMPATIBLE
            CarType.SIMULATOR -> DongleCarType.SIMULATOR
        }
    }

    /**
     * Handles only OBD_US and OBD_EU; it is used both for a device's physical type and for its
     * configured mode.
     */
    private fun mapDeviceType(type: DeviceType): RegionCode {
        return when (type) {
            DeviceType.OBD_US -> RegionCode.US
            DeviceType.OBD_EU -> RegionCode.EU
        }
    }

    /**
     * Mostly same-name mapping, except that OBD_DISABLED becomes NO_OBD_2 and MAZDA becomes
     * ICE_MAZDA.
     */
    private fun mapVehicleType(type: VehicleType): ObdProtocol {
        return when (type) {
            VehicleType.ICE -> ObdProtocol.ICE
            VehicleType.HYBRID -> ObdProtocol.HYBRID
            VehicleType.SIMULATOR -> ObdProtocol.SIMULATOR
            VehicleType.OBD_DISABLED -> ObdProtocol.NO_OBD_2
            VehicleType.MAZDA -> ObdProtocol.ICE_MAZDA
        }
    }

    /**
     * isActive is always true whatever the clip reports, and the temperature is converted to
     * Float.
     */
    private fun mapClip(clip: CalraZo): SS2ConnectedClipState {
        return SS2ConnectedClipState(
            identifier = ClipIdentifier(clip.ownMac),
            isActive = true,
            isBatteryLow = clip.isLowBattery,
            isBuckled = clip.isBuckled,
            temperature = Temperature(clip.temperature.toFloat()),
            deviceType = DongleCalraZoVersion.entries.firstOrNull {
                // Takes the first version constant whose value equals versionType; a versionType
                // that matches no constant falls back to CHEST_CLIP_DEBUG.
                it.value == clip.versionType
            } ?: DongleCalraZoVersion.CHEST_CLIP_DEBUG,
        )
    }

    /**
     * Returns the started, moving and alarming flags only when both checks pass. An OBD_EU device
     * yields null whatever the car, and an OBD_US device yields null if its car type lacks
     * car-info support.
     */
    private fun buildObdInfo(
        device: SensorDevice,
        car: Car
    ): SS2DongleVehicleState? {
        val isObdSystem = device.deviceTypeMode == DeviceType.OBD_US
        // Always evaluated, so requireNotNull throws IllegalArgumentException for an unresolvable
        // car.type even when the device is not OBD_US.
        val carInfoSupport =
            VehicleType.hasCarInfoSupport(requireNotNull(VehicleType.from(car.type)))
        val shouldShowVehicleInfoUI = isObdSystem && carInfoSupport
        val build = when (shouldShowVehicleInfoUI) {
            true -> {
                val build = SS2DongleVehicleState(
                    car.isStarted,
                    car.isMoving,
                    car.isAlarming
                )
                build
            }

            false -> null
        }
        return build
    }

    /**
     * Keyed by car.obdDeviceMac rather than the device's macAddress; a null type is reported as
     * STANDARD, whereas onSensorData passes null through.
     */
    override fun showCarDetails(
        obdDevice: SensorDevice,
        car: Car,
        type: CarType?
    ) {
        val regionCode = mapDeviceType(obdDevice.deviceTypeMode)

        emit(
            TimedEvent.SS2DongleVehicleTypeUpdated(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(car.obdDeviceMac),
                vehicleType = mapVehicleType(requireNotNull(VehicleType.from(car.type))),
                deviceTypeMode = regionCode,
                carType = type?.let(::mapCarType) ?: DongleCarType.STANDARD
            )
        )
    }

    /**
     * Only the MAC is reported; no other device state is included.
     */
    override fun onDeviceDisconnected(sensorDevice: SensorDevice) {
        emit(
            TimedEvent.SS2DongleRemoved(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(sensorDevice.macAddress)
            )
        )
    }

    /**
     * carDescription starts as null here; onCarDetailSaved is the callback that reports a
     * description.
     */
    override fun onDeviceConnected(sensorDevice: SensorDevice) {
        emit(
            TimedEvent.SS2DongleAdded(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(sensorDevice.macAddress),
                info = SS2DongleInfo(
                    carDescription = null
                )
            )
        )
    }

    /**
     * A scan start is reported as an SS2ZensaBexCancelled event that carries only a timestamp.
     */
    override fun onScanStarted() {
        emit(
            TimedEvent.SS2ZensaBexCancelled(
                timestamp = clock.instant()
            )
        )
    }

    /**
     * Only each clip's MAC is included; an empty chestClips list still emits an event, with an
     * empty clips list.
     */
    override fun onSensorsUpdated(
        triggeredBy: SensorDevice,
        chestClips: List<CalraZo>
    ) {
        emit(
            TimedEvent.SS2ZensaBexTriggered(
                timestamp = clock.instant(),
                triggeredBy = DongleIdentifier(triggeredBy.macAddress),
                clips = chestClips.map {
                    ClipIdentifier(it.ownMac)
                }
            )
        )
    }

    /**
     * The identifier comes from carDetail.obdMacAddress rather than from a SensorDevice.
     */
    override fun onCarDetailSaved(carDetail: CarDetail) {
        emit(
            TimedEvent.SS2DongleInfoUpdated(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(carDetail.obdMacAddress),
                info = SS2DongleInfo(
                    // a blank description is reported as no car id
                    carDescription = carDetail.description.takeUnless { it.isBlank() }
                )
            )
        )
    }

    /**
     * Each clip lands in exactly one of connectedClips or unknownClips according to isRegistered;
     * for example, three clips with two registered give lists of two and one.
     */
    override fun onSensorData(
        obdDevice: SensorDevice,
        parsedChestClips: List<CalraZo>,
        car: Car,
        type: CarType?
    ) {
        // deviceType is mapped from physicalDeviceType and deviceTypeMode from deviceTypeMode, so
        // the two region codes can differ.
        emit(
            TimedEvent.SS2DongleReady(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(obdDevice.macAddress),
                summary = SS2DongleSummary(
                    connectedClips = parsedChestClips
                        .filter { it.isRegistered }
                        .map(::mapClip),
                    unknownClips = parsedChestClips
                        .filterNot { it.isRegistered }
                        .map(::mapClip),
                    vehicleState = buildObdInfo(obdDevice, car)
                ),
                firmwareVersion = "${obdDevice.firmwareVersion}",
                vehicleType = mapVehicleType(requireNotNull(VehicleType.from(car.type))),
                deviceType = mapDeviceType(obdDevice.physicalDeviceType),
                deviceTypeMode = mapDeviceType(obdDevice.deviceTypeMode),
                vin = car.vin,
                carType = type?.let(::mapCarType),
            )
        )
    }

    /**
     * Builds the same clip split and vehicle state as onSensorData, without firmware, vehicle type
     * or VIN; buildObdInfo still requires car.type to resolve, so this callback can throw too.
     */
    override fun onMeasurements(
        obdDevice: SensorDevice,
        parsedChestClips: List<CalraZo>,
        car: Car
    ) {
        emit(
            TimedEvent.SS2DongleSummaryUpdated(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(obdDevice.macAddress),
                summary = SS2DongleSummary(
                    connectedClips = parsedChestClips
                        .filter { it.isRegistered }
                        .map(::mapClip),
                    unknownClips = parsedChestClips
                        .filterNot { it.isRegistered }
                        .map(::mapClip),
                    vehicleState = buildObdInfo(obdDevice, car)
                )
            )
        )
    }

    /**
     * The MAC is read once before dispatch; each connection state becomes its own event, and only
     * Found adds the connectable flag and rssi.
     */
    override fun onConnectionChanged(deviceConnection: DeviceConnection) {
        val id = deviceConnection.deviceIdentifier.macAddress
        when (deviceConnection) {
            is DeviceConnection.Connected -> emit(
                TimedEvent.SS2DongleConnected(
                    timestamp = clock.instant(),
                    identifier = DongleIdentifier(id)
                )
            )

            is DeviceConnection.Connecting -> emit(
                TimedEvent.SS2DongleConnecting(
                    timestamp = clock.instant(),
                    identifier = DongleIdentifier(id)
                )
            )

            is DeviceConnection.Disconnected -> emit(
                TimedEvent.SS2DongleDisconnected(
                    timestamp = clock.instant(),
                    identifier = DongleIdentifier(id)
                )
            )

            is DeviceConnection.Searching -> emit(
                TimedEvent.SS2DongleSearching(
                    timestamp = clock.instant(),
                    identifier = DongleIdentifier(id)
                )
            )

            is DeviceConnection.Found -> emit(
                TimedEvent.SS2DongleDiscovered(
                    timestamp = clock.instant(),
                    identifier = DongleIdentifier(id),
                    isConnectable = deviceConnection.connectable,
                    rssi = deviceConnection.rssi
                )
            )
        }
    }

    /**
     * A public method outside the listener interface; reconnectAt is read as epoch milliseconds,
     * so 1500 becomes an Instant 1.5 seconds after the epoch.
     */
    fun reportReconnectScheduled(obdDevice: SensorDevice) {
        emit(
            TimedEvent.SS2DongleReconnectScheduled(
                timestamp = clock.instant(),
                identifier = DongleIdentifier(obdDevice.macAddress),
                reconnectAt = Instant.ofEpochMilli(obdDevice.reconnectAt)
            )
        )
    }

}
