/*
 * Bridges a BLE client and scanner to a SensorSessionController by turning Bluetooth adapter
 * states, advertisements, connection changes and seat notifications into TimedEvent objects passed
 * to the controller's setListener. A scan runs for 15 seconds and reports each MAC address once.
 * Per-seat connections are kept as disposables in a map and share that map's lock with a map of
 * timed reconnects. A scheduled reconnect disposes the live connection and later runs connect
 * again. Disposing a connection emits a disconnect event whose state depends on whether a
 * reconnect entry exists at that moment, so the order of map updates and disposals matters.
 */
package app.device3

import timber.log.Timber
import melrero.AdvertisementParser
import melrero.DevicePacket
import melrero.SensorDataParser
import melrero.SensorDataParser.Data as SensorData
import android.annotation.SuppressLint
import app.bits.AppConstants
import app.commands.Battery
import app.commands.DongleConnection as BluetoothState
import app.commands.ChildPresence
import app.commands.ConnectionState
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.Temperature
import app.commands.TimedEvent
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanResult
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.BluetoothScanningMode
import cz.obtano.bleconnect.DeviceConnection
import cz.obtano.bleconnect.DeviceIdentifier
import cz.obtano.bleconnect.RssiCollector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import io.reactivex.Maybe

/**
 * Events are dropped while no controller is set, because every emission goes through a null-safe
 * call on the aggregate field.
 */
class BleManager(
    private val rxBleClient: RxBleClient,
    private val bluetoothScanner: BluetoothScanner,
    private val rssiCollector: RssiCollector,
    private val clock: Clock,
    private val bluetoothConnectionManager: BluetoothConnectionManager,
) : BluetoothController {
    /**
     * Set only by setController; each event emission reads it anew, so replacing it redirects
     * later events.
     */
    private var aggregate: SensorSessionController? = null
    /**
     * Holds the 15-second advertisement scan started by stopScan, or null when no scan is held.
     */
    private var scanSubscription: Disposable? = null
    /**
     * Holds the adapter-state stream started by disconnect.
     */
    private var stateSubscription: Disposable? = null
    /**
     * One live connection subscription per seat; this map is also the lock object guarding
     * pendingDisconnects.
     */
    private val connectionSubscriptions = mutableMapOf<SeatIdentifier, Disposable>()
    private val seatStateParser = SensorDataParser()
    /**
     * For each seat, the instant its timed reconnect is due (now plus the requested duration) and
     * the disposable of that timer.
     */
    private val pendingDisconnects = mutableMapOf<SeatIdentifier, Pair<Instant, Disposable>>()

    /**
     * Pending reconnects are cancelled before connections are disposed, so each disposal's
     * disconnect event finds no pending entry and reports Connecting or Connected rather than
     * IntendedByUser.
     */
    override fun startScan() {
        synchronized(connectionSubscriptions) {
            pendingDisconnects.keys.toList().forEach { identifier ->
                pendingDisconnects.remove(identifier)?.second?.dispose()
            }
        }
        scanSubscription?.dispose()
        scanSubscription = null

        stateSubscription?.dispose()
        stateSubscription = null

        synchronized(connectionSubscriptions) {
            connectionSubscriptions.keys.toList().forEach { identifier ->
                connectionSubscriptions.remove(identifier)?.dispose()
            }
        }
    }

    /**
     * Nothing is scheduled until the returned Completable is subscribed.
     */
    @SuppressLint("MissingPermission")
    override fun scanForDevices(identifiers: SeatIdentifier, duration: Duration): Completable =
        Completable.fromAction {
            scheduleDelayedDisconnect(identifiers, duration)
        }

    /**
     * Disposing any earlier scan first keeps at most one scan subscription held in the field.
     */
    override fun stopScan() {
        // Avoid multiple consecutive scans
        scanSubscription?.dispose()
        // This local shadows the field; the assignment below goes to the field through this.
        val scanSubscription: Observable<ScanResult> =
            bluetoothScanner.getSubscription(BluetoothScanningMode.BALANCED)
        // The 15-second take completes the stream and emits ScanStopped; an error is only logged
        // and emits no ScanStopped, and disposal through release emits none either.
        this.scanSubscription = scanSubscription
            // Deduplicate scan results by MAC address
            .distinct { it.bleDevice.macAddress }
            .take(15, TimeUnit.SECONDS)
            .doOnComplete {
                aggregate?.setListener(TimedEvent.ScanStopped(clock.instant()))
            }
            .subscribe({
                // Advertisements that toScanEvent cannot map yield null and are not forwarded.
                val parsed = AdvertisementParser.parseAdvertisement(
                    macAddress = it.bleDevice.macAddress,
                    rssi = it.rssi,
                    ad = it.scanRecord.bytes,
                    scannable = (it.isConnectable == IsConnectable.CONNECTABLE),
                )
                toScanEvent(parsed)?.let { scan ->
                    aggregate?.setListener(scan)
                }
            }, {
                Timber.e(it)
            })
        // ScanStarted is sent after the scan is subscribed, with the clock's current instant.
        aggregate?.setListener(TimedEvent.ScanStarted(clock.instant()))
    }

    override fun setController(aggregate: SensorSessionController) {
        this.aggregate = aggregate
    }

    override fun release() {
        Timber.d("BleManager stop scanning")
        scanSubscription?.dispose()
        scanSubscription = null
    }

    /**
     * Runs only when the returned Completable is subscribed.
     */
    override fun removeDevice(identifiers: SeatIdentifier): Completable =
        Completable.fromAction {
            cancelDevice(identifiers)
        }


    /**
     * Observes adapter state changes rather than closing any device link, and replaces any earlier
     * observer of them.
     */
    override fun disconnect() {
        stateSubscription?.dispose()
        // The change stream does not carry the present state, so startWith prepends the current
        // one and the controller gets an event straight away.
        this.stateSubscription = rxBleClient.observeStateChanges()
            .startWith(rxBleClient.state)
            .map(::mapBluetoothState)
            .subscribe {
                emitBluetoothState(it)
            }
    }

    private fun cancelDevice(identifiers: SeatIdentifier) {
        synchronized(connectionSubscriptions) {
            // The connection is disposed before the pending entry is removed, so the disconnect
            // event from that disposal still sees any pending reconnect.
            connectionSubscriptions.remove(identifiers)?.dispose()
            pendingDisconnects.remove(identifiers)?.second?.dispose()
        }
    }

    /**
     * At instant T with a 30-second duration, this stores T+30s, disposes the live connection,
     * which emits SeatDisconnected with IntendedByUser(T+30s), and after 30000 ms runs connect for
     * the seat again.
     */
    private fun scheduleDelayedDisconnect(
        identifiers: SeatIdentifier,
        duration: Duration
    ) {
        synchronized(connectionSubscriptions) {
        // A seat without a live connection gets no timer and no event.
        if (connectionSubscriptions.containsKey(identifiers).not()) return

        // A newer request replaces any earlier timer for the same seat.
        pendingDisconnects.remove(identifiers)?.second?.dispose()

        val disposable = Maybe
            .timer(duration.toMillis(), TimeUnit.MILLISECONDS)
            .flatMapCompletable { _ -> connect(identifiers) }
            .subscribe()
        // The entry must be stored before the connection is disposed below, because the disposal's
        // doOnDispose reads it to pick IntendedByUser.
        pendingDisconnects[identifiers] = clock.instant()
            .plus(duration) to disposable

        // Disconnect the device?
        connectionSubscriptions.remove(identifiers)?.dispose()
        }
    }

    /**
     * Each connection status is mapped to a TimedEvent; only Connected yields an inner stream, so
     * switchMap ends the seat-state stream as soon as the next status arrives.
     */
    private fun connectDevice(identifiers: SeatIdentifier) {
        val deviceConnection = bluetoothConnectionManager
            .observeConnection(DeviceIdentifier(identifiers.macAddress))

        val connection = deviceConnection
            .switchMap { connection ->
                when (connection) {
                    is DeviceConnection.DisconnectedWithFailure -> {
                        // A failure reports ConnectionError with the manager's reason and drops
                        // the RSSI tracking for the device.
                        aggregate?.setListener(
                            TimedEvent.SeatDisconnected(
                                clock.instant(),
                                identifiers,
                                ConnectionState.ConnectionError(connection.reason)
                            )
                        )
                        rssiCollector.removeConnection(connection.deviceIdentifier)
                        Observable.empty<Unit>()
                    }

                    is DeviceConnection.Disconnected -> {
                        // A plain disconnect is reported as Connecting when Bluetooth is off,
                        // unavailable or unauthorized, and as Connected otherwise.
                        val isBluetoothDisabled = isBluetoothDisabled()
                        val state = if (isBluetoothDisabled) {
                            ConnectionState.Connecting
                        } else {
                            ConnectionState.Connected
                        }
                        rssiCollector.removeConnection(connection.deviceIdentifier)
                        aggregate?.setListener(
                            TimedEvent.SeatDisconnected(
                                clock.instant(),
                                identifiers,
                                state
                            )
                        )
                        Observable.empty<Unit>()
                    }

                    is DeviceConnection.Connected -> {
                        // On connect the seat is announced, its RSSI tracking starts, and each
                        // parsed seat event is forwarded to the controller as it arrives.
                        aggregate?.setListener(
                            TimedEvent.SeatConnected(
                                clock.instant(),
                                identifiers
                            )
                        )
                        rssiCollector.addConnection(connection.deviceIdentifier, connection.rxBleConnection)
                        observeSeatState(identifiers, connection.rxBleConnection)
                            .doOnNext { event -> aggregate?.setListener(event) }
                            .map { Unit }
                    }

                    is DeviceConnection.Found -> {
                        // While searching, advertisements seen for the device are reported like
                        // scan results.
                        val parsed = AdvertisementParser.parseAdvertisement(
                            macAddress = connection.deviceIdentifier.macAddress,
                            rssi = connection.rssi,
                            ad = connection.scanRecord.bytes,
                            scannable = connection.connectable,
                        )
                        toScanEvent(parsed)?.let { scan ->
                            aggregate?.setListener(scan)
                        }
                        Observable.empty<Unit>()
                    }

                    is DeviceConnection.Connecting -> {
                        aggregate?.setListener(
                            TimedEvent.SeatConnecting(
                                clock.instant(),
                                identifiers
                            )
                        )
                        Observable.empty<Unit>()
                    }

                    is DeviceConnection.Searching -> {
                        aggregate?.setListener(
                            TimedEvent.SeatSearching(
                                clock.instant(),
                                identifiers
                            )
                        )
                        Observable.empty<Unit>()
                    }
                }
            }.doOnDispose {
                // Runs synchronously when the subscription stored below is disposed, whether by
                // startScan, cancelDevice, scheduleDelayedDisconnect or a later connectDevice for
                // the same seat.
                emitTimeoutState(identifiers)
            }.share()
        // The pending entry is removed before the old connection is disposed, so that disposal
        // reports Connecting or Connected rather than IntendedByUser; errors, including seat-state
        // timeouts, end the subscription and are only logged.
        synchronized(connectionSubscriptions) {
            pendingDisconnects.remove(identifiers)?.second?.dispose()
            connectionSubscriptions.remove(identifiers)?.dispose()
            connectionSubscriptions[identifiers] = connection.subscribe({}, { Timber.e(it) })
        }
    }

    /**
     * The reported state takes the first present of IntendedByUser with the reconnect's due
     * instant, Connecting when Bluetooth is disabled, and finally Connected.
     */
    private fun emitTimeoutState(identifiers: SeatIdentifier) {
        // Destructuring keeps only the Instant; a seat with no entry falls back to a pair of
        // nulls, giving null.
        val (timeToEnd) = pendingDisconnects[identifiers] ?: (null to null)
        val state: ConnectionState? =
            if (timeToEnd == null) {
                null
            } else {
                ConnectionState.IntendedByUser(timeToEnd)
            }

        val isBluetoothDisabled = isBluetoothDisabled()
        val connectionState = if (isBluetoothDisabled) {
            ConnectionState.Connecting
        } else {
            null
        }

        aggregate?.setListener(
            TimedEvent.SeatDisconnected(
                clock.instant(),
                identifiers,
                state ?: connectionState ?: ConnectionState.Connected
            )
        )
    }

    /**
     * Off, unavailable and unauthorized all count as disabled; only ON counts as enabled.
     */
    private fun isBluetoothDisabled(): Boolean =
        when (getBluetoothState()) {
            BluetoothState.OFF -> true
            BluetoothState.UNAVAILABLE -> true
            BluetoothState.UNAUTHORIZED -> true
            BluetoothState.ON -> false
        }

    override fun getBluetoothState(): BluetoothState {
        return mapBluetoothState(rxBleClient.state)
    }

    /**
     * The connection is set up only when the returned Completable is subscribed.
     */
    @SuppressLint("MissingPermission")
    override fun connect(identifiers: SeatIdentifier): Completable =
        Completable.fromAction {
            connectDevice(identifiers)
        }

    /**
     * The initial read and the notification stream are both emitted as inner observables and
     * merged by flatMap, so the read value and notifications share one stream; if no value arrives
     * within 10 seconds, the timeout fails it, and that failure reaches the connection
     * subscription.
     */
    private fun observeSeatState(
        seatIdentifiers: SeatIdentifier,
        connection: RxBleConnection
    ): Observable<TimedEvent> {
        // Only the first update of this connection is reported as "ready"
        var firstUpdate = false
        return connection
            .setupNotification(AppConstants.primaryId)
            .startWith(connection.readCharacteristic(AppConstants.primaryId).toObservable())
            .flatMap { it }
            .map { notification -> parseSeatState(notification) }
            .map { seatStateData ->
                val firstTimeCalraZoReady: Boolean = if (firstUpdate.not()) {
                    // The flag lives in this call, so every new connection reports ready once for
                    // its first value and sends plain updates after that.
                    firstUpdate = true
                    true
                } else {
                    false
                }
                buildSeatEvent(seatIdentifiers, seatStateData, firstTimeCalraZoReady)
            }
            .timeout(10, TimeUnit.SECONDS)
    }

    private fun parseSeatState(notification: ByteArray): SensorData =
        seatStateParser.parse(notification)

    /**
     * Both event kinds carry the same fields; indicator 6 is read as low battery and indicator 7
     * as buckled.
     */
    private fun buildSeatEvent(
        seatIdentifiers: SeatIdentifier,
        seatStateData: SensorData,
        firstTimeCalraZoReady: Boolean
    ): TimedEvent {
        val seatState = toSeatState(seatStateData)

        return if (firstTimeCalraZoReady) {
            TimedEvent.CalraZoReadiness.CalraZoReady(
                timestamp = clock.instant(),
                identifier = seatIdentifiers,
                state = seatState,
                isLowBattery = seatStateData.indicators.isSet(6),
                isBuckled = seatStateData.indicators.isSet(7),
            )
        } else {
            TimedEvent.CalraZoUpdate.CalraZoUpdated(
                timestamp = clock.instant(),
                identifier = seatIdentifiers,
                state = seatState,
                isLowBattery = seatStateData.indicators.isSet(6),
                isBuckled = seatStateData.indicators.isSet(7),
            )
        }

    }

    /**
     * The seat state is built straight from the parsed sensor data, with the code, temperature,
     * battery, countdown and device count passed along as read.
     */
    private fun toSeatState(seatStateData: SensorData): SeatState {
        // The status variant follows the working flag. Both variants carry the same code.
        val status = if (seatStateData.working) {
            SeatStatus.Normal(seatStateData.code)
        } else {
            SeatStatus.Abnormal(seatStateData.code)
        }

        // Zero seconds means absent; for example 45 gives Present(45).
        val childPresence = if (seatStateData.childIsPresentInSeconds == 0) {
            ChildPresence.Absent
        } else {
            ChildPresence.Present(seatStateData.childIsPresentInSeconds)
        }

        return SeatState(
            status = status,
            childIsPresent = childPresence,
            temperature = Temperature(seatStateData.temperatureCelsius),
            battery = Battery(seatStateData.battery),
            communicationCountdownInSeconds = seatStateData.communicationStatus,
            connectedDevicesCount = seatStateData.connectedDevicesCount
        )
    }

    /**
     * The seat identifier is built from the advertised MAC address and serial number, and
     * indicators 6 and 7 give low battery and buckled as in seat updates.
     */
    @Suppress("LongMethod") // Simple function
    private fun toScanEvent(devicePacket: DevicePacket): TimedEvent.ClipDiscovery? =
        when (devicePacket) {
            is DevicePacket.SS3CalraZoDevicePacket ->
                TimedEvent.ClipDiscovery.JalviDex(
                    timestamp = clock.instant(),
                    identifier = SeatIdentifier(devicePacket.macAddress, devicePacket.serialNumber),
                    isConnectable = devicePacket.connectable,
                    rssi = devicePacket.rssi,
                    firmwareVersion = devicePacket.firmwareVersion,
                    temperature = Temperature(devicePacket.temperatureCelsius),
                    isBuckled = devicePacket.indicators.isSet(7),
                    isLowBattery = devicePacket.indicators.isSet(6),
                )

            // Unknown packets give null, which callers use to skip the advertisement.
            DevicePacket.UnknownDevicePacket -> null
        }

    /**
     * Each adapter state maps to exactly one event, stamped with the clock's current instant.
     */
    private fun emitBluetoothState(state: BluetoothState) {
        val event = when (state) {
            BluetoothState.OFF ->
                TimedEvent.BluetoothOff(clock.instant())
            BluetoothState.UNAVAILABLE ->
                TimedEvent.BluetoothUnavailable(clock.instant())
            BluetoothState.UNAUTHORIZED ->
                TimedEvent.BluetoothUnauthorized(clock.instant())
            BluetoothState.ON ->
                TimedEvent.BluetoothOn(clock.instant())
        }
        aggregate?.setListener(event)
    }

    /**
     * Both a missing location permission and disabled location services map to UNAUTHORIZED.
     */
    private fun mapBluetoothState(state: RxBleClient.State): BluetoothState =
        when (state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> BluetoothState.UNAVAILABLE
            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> BluetoothState.UNAUTHORIZED
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> BluetoothState.OFF
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> BluetoothState.UNAUTHORIZED
            // If ready, then both BT is enabled and has permission
            RxBleClient.State.READY -> BluetoothState.ON
        }
}
