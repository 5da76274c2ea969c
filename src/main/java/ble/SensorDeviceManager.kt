package ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import app.bluetooth.ObdData
import com.pelrano.selterix.data.model.db.SensorDevice
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.DeviceConnection
import cz.obtano.bleconnect.DeviceIdentifier
import cz.obtano.bleconnect.RssiCollector
import app.device3.SensorDeviceListener
import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import uuid.NordicUuid
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Keeps at most one connection-state subscription per SensorDevice, and serves characteristic
 * reads and writes over whatever connection bluetoothConnectionManager reports as Connected for
 * the device's macAddress.
 */
class SensorDeviceManager internal constructor(
    private val bluetoothClient: RxBleClient,
    private val internalSensorDeviceStore: InternalSensorDeviceStore,
    private val bluetoothConnectionManager: BluetoothConnectionManager,
    private val eventForwarder: SensorDeviceListener,
    private val rssiCollector: RssiCollector,
) {
    /**
     * Entries are keyed by the SensorDevice object itself, while connection streams are looked up
     * by macAddress. Presence of a key is the only "already subscribed" marker. disposeDevice
     * removes the entry, after which a later connectDevice subscribes again.
     */
    private val subscriptions = ConcurrentHashMap<SensorDevice, Disposable>()

    /**
     * Subscribes to the connection stream for [device] exactly once.
     *
     * @param device The SensorDevice to subscribe to.
     */
    @Synchronized
    private fun subscribeDevice(device: SensorDevice) {
        // If already subscribed, do nothing.
        // The presence of the device in the `subscriptions` map acts as our
        // "is subscribed" flag. `containsKey` is a thread-safe check.
        if (subscriptions.containsKey(device)) {
            // This check and the put below run under the same monitor as disposeDevice, so
            // concurrent connectDevice calls for one device create only one connection-state
            // subscription.
            return
        }

        val subscription =
            bluetoothConnectionManager
                .observeConnection(DeviceIdentifier(device.macAddress))
                // Updates any active watchers
                .doOnNext { eventForwarder.onConnectionChanged(it) }
                // Updates the RSSI collector
                .doOnNext { updateRssiCollector(it) }
                // Marks the device offline and forwards a disconnect when the stream ends
                .doOnDispose { onDeviceDisposed(device) }
                // Maps to the connected flag
                .map { it is DeviceConnection.Connected }
                .distinctUntilChanged()
                // Updates the device store when the state changes
                .subscribe { isConnected -> updateDeviceStore(device, isConnected) }

        // Store the flag in the map. Thread-safe .
        // This signals that we are now subscribed and provides the handle.
        subscriptions[device] = subscription
    }

    private fun onDeviceDisposed(device: SensorDevice) {
        // The store is marked offline before the Disconnected event goes out, so a listener that
        // checks the store when the event arrives already sees the device as offline.
        internalSensorDeviceStore.setDeviceOffline(device)

        // This is a Disconnected built from the device's macAddress, not one taken from the
        // connection stream.
        eventForwarder.onConnectionChanged(
            DeviceConnection.Disconnected(
                DeviceIdentifier(
                    device.macAddress,
                ),
            ),
        )
    }

    private fun updateDeviceStore(
        obdDevice: SensorDevice,
        isConnected: Boolean,
    ) {
        if (isConnected) {
            internalSensorDeviceStore.setDeviceOnline(obdDevice)
        } else {
            internalSensorDeviceStore.setDeviceOffline(obdDevice)
        }
    }

    /**
     * Only Connected and Disconnected change the collector. The intermediate states leave any
     * existing RSSI tracking untouched.
     */
    private fun updateRssiCollector(connection: DeviceConnection) {
        when (connection) {
            is DeviceConnection.Connected -> {
                rssiCollector.addConnection(
                    connection.deviceIdentifier,
                    connection.rxBleConnection,
                )
            }

            is DeviceConnection.Disconnected -> {
                rssiCollector.removeConnection(connection.deviceIdentifier)
            }

            is DeviceConnection.Connecting -> {
                // Nothing to do here
            }

            is DeviceConnection.Found -> {
                // Nothing to do here
            }

            is DeviceConnection.Searching -> {
                // Nothing to do here
            }
        }
    }

    /**
     * Observes RSSI (signal strength) updates for a given OBD device.
     *
     * Emits updates only for measurements that match the specified device identifier.
     *
     * @param obdDevice The [SensorDevice] for which RSSI values should be observed.
     * @return An [Observable] emitting RSSI values for the selected device.
     *
     * Usage:
     * ```
     * observeRssi(device)
     *     .subscribe { rssi -> println("RSSI: $rssi") }
     * ```
     */
    fun observeRssi(obdDevice: SensorDevice): Observable<Int> =
        rssiCollector
            .observe()
            // Keep only the measurements of "obdDevice"
            .filter { it.deviceIdentifier.macAddress == obdDevice.macAddress }
            // Extract the values for the targeted device
            .map { it.value }

    /**
     * Dispose all active subscriptions.
     *
     * When we are done using the SensorDeviceManager this should be called.
     */
    @Synchronized
    fun disposeAll() {
        // Snapshot the keys into a list first, because disposeDevice removes entries from the map
        // while the walk is in progress. disposeDevice is also @Synchronized on this instance, and
        // the monitor is reentrant, so the nested call does not block.
        subscriptions
            .keys()
            .toList()
            .forEach { disposeDevice(it) }
    }

    /**
     * Disposes the active subscription for a specific sensor device.
     *
     * This is the public method to be called when you are done with a device.
     * It handles the cancellation of the underlying
     * subscription and cleans up local tracking state.
     *
     * This operation is idempotent and safe to call multiple times.
     *
     * @param obdDevice The SensorDevice to disconnect.
     */
    @Synchronized
    fun disposeDevice(obdDevice: SensorDevice) {
        // find any active subscription diposable
        subscriptions[obdDevice]?.dispose()
        // Remove any currently "subscribed" flag
        subscriptions.remove(obdDevice)
        // Remove any current RssiCollector for the device
        rssiCollector.removeConnection(DeviceIdentifier(obdDevice.macAddress))
    }

    /**
     * Only a Connected state supplies an RxBleConnection. Every other state maps to Observable.empty(), so reads wait on
     * the connection stream rather than failing on a state that is not connected.
     */
    private fun getConnection(obdDevice: SensorDevice): Single<RxBleConnection> =
        bluetoothConnectionManager
            .observeConnection(DeviceIdentifier(obdDevice.macAddress))
            .switchMap { connectionSate -> toRxConnection(connectionSate) }
            .firstOrError()

    private fun toRxConnection(connectionSate: DeviceConnection): Observable<RxBleConnection> =
        if (connectionSate is DeviceConnection.Connected) {
            Observable.just(
                connectionSate.rxBleConnection,
            )
        } else {
            Observable.empty()
        }

    /**
     * Reads the device system summary and the content characteristics.
     *
     * This method:
     * - Retrieves an [RxBleConnection] instance from [bluetoothConnectionManager]
     * - Reads the system identity characteristic
     * - Then reads the system identity characteristic once more
     * - Finally constructs an [ObdData] instance from that value and the content characteristics
     *
     * The returned value is emitted only after all reads complete successfully.
     *
     * @param obdDevice The target device from which data should be read.
     * @return A [Single] emitting the assembled [ObdData] instance,
     * or an error if the device or characteristic reads are unsuccessful.
     */
    fun readDeviceSummary(obdDevice: SensorDevice): Single<ObdData> =
        getConnection(obdDevice)
            .flatMap { readIdentityCharacteristic(it) }
            .flatMap { readIdentityAfterSummary(obdDevice, it) }
            .flatMap { systemSummary -> buildSystemSummary(obdDevice, systemSummary) }

    private fun readIdentityCharacteristic(connection: RxBleConnection): Single<ByteArray> =
        connection.readCharacteristic(NordicUuid.systemIdentity,
        )

    /**
     * The systemSummary argument is ignored. This issues a second, independent read of the
     * systemIdentity characteristic over a fresh getConnection, and its bytes, not the first
     * read's, go into the ObdData.
     */
    private fun readIdentityAfterSummary(
        obdDevice: SensorDevice,
        systemSummary: ByteArray,
    ): Single<ByteArray> = readSystemIdentity(obdDevice)

    private fun buildSystemSummary(
        obdDevice: SensorDevice,
        systemSummary: ByteArray,
    ): Single<ObdData> =
        readDeviceCharacteristics(obdDevice)
            .map { createDeviceData(systemSummary, it) }

    /**
     * Only the two-argument ObdData form is used here, so the third argument is left to ObdData
     * itself.
     */
    private fun createDeviceData(
        systemSummary: ByteArray,
        chestClips: List<ByteArray>,
    ): ObdData = ObdData(systemSummary, chestClips)

    /**
     * Reads data from the configuration characteristic of the specified [obdDevice].
     *
     * This method:
     * - Retrieves an [RxBleConnection] for the connected device
     * - Reads the configuration characteristic data
     *
     * @param obdDevice The target device identifier containing the MAC address.
     * @return A [Single] that emits configuration data or an error if the read fails.
     */
    fun fetchConfig(obdDevice: SensorDevice): Single<ByteArray> =
        getConnection(obdDevice)
            .flatMap { connection -> readConfigCharacteristic(connection) }

    private fun readConfigCharacteristic(connection: RxBleConnection): Single<ByteArray> =
        connection.readCharacteristic(NordicUuid.config,
        )

    /**
     * Reads data from the D characteristic of the specified [obdDevice].
     *
     * This method:
     * - Retrieves an [RxBleConnection] for the connected device
     * - Reads the D characteristic data
     *
     * @param obdDevice The target device identifier containing the MAC address.
     * @return A [Single] that emits D data or an error if the read fails.
     */
    fun fetchCharacteristicD(obdDevice: SensorDevice): Single<ByteArray> =
        getConnection(obdDevice)
            .flatMap { connection -> readCharacteristicD(connection) }

    private fun readCharacteristicD(connection: RxBleConnection): Single<ByteArray> = connection.readCharacteristic(NordicUuid.dCharacteristic)

    /**
     * Reads the system identity characteristic for a given device.
     *
     * This method:
     * - Retrieves an [RxBleConnection] for the connected device
     * - Reads the system identity characteristic
     *
     * @param obdDevice The target device identifier containing the MAC address.
     * @return A [Single] that emits the byte array or an error if the read fails.
     */
    private fun readSystemIdentity(obdDevice: SensorDevice): Single<ByteArray> =
        getConnection(obdDevice)
            .flatMap { connection ->
                readSystemIdentityCharacteristic(
                    connection,
                )
            }

    /**
     * This reads NordicUuid.systemIdentity, the same characteristic as readIdentityCharacteristic.
     */
    private fun readSystemIdentityCharacteristic(connection: RxBleConnection): Single<ByteArray> =
        connection
            .readCharacteristic(
                NordicUuid.systemIdentity,
            )

    /**
     * Reads all content characteristics for a given device.
     *
     * This method:
     * - Retrieves an [RxBleConnection] for the connected device
     * - Reads each of the [CHARACTERISTIC_COUNT] content characteristics
     *
     * @param obdDevice The target device identifier containing the MAC address.
     * @return A [Single] that emits a [List] of the byte arrays read.
     */
    private fun readDeviceCharacteristics(obdDevice: SensorDevice): Single<List<ByteArray>> =
        getConnection(obdDevice)
            .flatMap { connection -> readAllCharacteristics(connection) }

    private fun readAllCharacteristics(connection: RxBleConnection): Single<List<ByteArray>> {
        // Creates one read per index from 0 to CHARACTERISTIC_COUNT - 1. With a count of 8, that
        // means content(0) through content(7).
        val chestReads =
            List(CHARACTERISTIC_COUNT) { index ->
                connection.readCharacteristic(NordicUuid.content(index))
            }

        // Elements that are not ByteArray are dropped by filterIsInstance. The list can therefore
        // hold fewer than CHARACTERISTIC_COUNT entries, and it keeps the relative order of the
        // ones that remain.
        return Single.zip(chestReads) { values ->
            collectValues(values)
        }
    }

    private fun collectValues(values: Array<Any>): List<ByteArray> = filterByteArrays(values)

    private fun filterByteArrays(values: Array<Any>): List<ByteArray> =
        values.filterIsInstance<ByteArray>()

    // Emits data right away, then every 5 seconds again marked as an update.
    private fun emitWithTimeout(data: ObdData): Observable<ObdData> =
        Observable
            .interval(
                5,
                TimeUnit.SECONDS,
            ).map { markTimedOut(data, it) }
            .startWith(data)

    /**
     * The tick count is ignored. Every re-emission is a copy of the same data with only isUpdate
     * set to true.
     */
    private fun markTimedOut(
        data: ObdData,
        it: Long,
    ): ObdData = data.copy(isUpdate = true)

    /**
     * Observes the current state of the Bluetooth client as a Flowable stream.
     *
     * Emits the current state of [bluetoothClient] followed by any subsequent
     * state changes.
     *
     * Backpressure strategy is set to [BackpressureStrategy.LATEST],
     * meaning only the most recent state will be emitted in case of consumers lag behind.
     *
     * Useful to monitor readiness, errors, or Bluetooth off/on conditions.
     *
     * @return An [Flowable] emitting [RxBleClient.State] values.
     */
    fun observeStateFlowable(): Flowable<RxBleClient.State> =
        bluetoothClient
            .observeStateChanges()
            .startWith(bluetoothClient.state)
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Checks whether the Bluetooth client is currently ready for operations.
     *
     * Returns true only if the current state of [bluetoothClient] is [RxBleClient.State.READY].
     *
     * @return `true` if the client is ready, `false` otherwise.
     */
    fun isReady(): Boolean = bluetoothClient.state == RxBleClient.State.READY

    /**
     * Writes the vehicle type to the device's configuration characteristic.
     *
     * This method:
     * - Retrieves an [RxBleConnection] for the connected device
     * - Writes [vehicleType] to the configuration characteristic
     * - Times out after 20 seconds if the operation doesn't complete
     *
     * @param obdDevice The target device identifier containing the MAC address.
     * @param vehicleType The byte array representing the vehicle type.
     * @return A [Single] that emits the result of the write operation or an error if it fails.
     */
    fun writeVehicleType(
        obdDevice: SensorDevice,
        vehicleType: ByteArray,
    ): Single<ByteArray> =
        getConnection(obdDevice)
            .flatMap { connection -> writeCharacteristic(vehicleType, connection) }
            .timeout(20, TimeUnit.SECONDS)

    /**
     * This writes the same config characteristic that fetchConfig reads, so a later fetchConfig
     * reads back through that characteristic.
     */
    private fun writeCharacteristic(
        value: ByteArray,
        connection: RxBleConnection,
    ): Single<ByteArray> =
        connection
            .writeCharacteristic(
                NordicUuid.config,
                value,
            )

    /**
     * Connects to the specified device and emits its data.
     *
     * This method performs the following steps:
     * 1. Subscribes the device's connection stream once (store, RSSI and event updates).
     * 2. Waits for a connected [RxBleConnection] and sets up notifications on the system identity
     *    characteristic, together with a read of it.
     * 3. Reads the content characteristics and emits an [ObdData] for each value,
     *    re-emitting it as an update every 5 seconds.
     *
     * The stream is retried on error.
     *
     * @param obdDevice The device to connect to.
     * @return An [Observable] that emits the device data.
     */
    fun connectDevice(obdDevice: SensorDevice): Observable<ObdData> {
        // This runs eagerly, when connectDevice is called rather than when the returned stream is
        // consumed. Store, RSSI and listener updates therefore start even if the result is never
        // used, and repeated calls add nothing.
        subscribeDevice(obdDevice)
        return bluetoothConnectionManager
            .observeConnection(DeviceIdentifier(obdDevice.macAddress))
            .switchMap { connection -> connectionToRxSingle(connection) }
            .switchMap { connection -> performQuickSetup(connection) }
            .flatMap { pair -> pairWithSummary(obdDevice, pair) }
            .switchMap { data -> emitWithTimeout(data) }
            .retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } }
    }

    /**
     * This mirrors toRxConnection, but it lists every DeviceConnection state explicitly.
     */
    private fun connectionToRxSingle(connection: DeviceConnection): Observable<RxBleConnection> =
        when (connection) {
            is DeviceConnection.Connected -> {
                Observable.just(
                    connection.rxBleConnection,
                )
            }

            is DeviceConnection.Connecting -> {
                // Nothing to do here
                Observable.empty()
            }

            is DeviceConnection.Disconnected -> {
                // Nothing to do here
                Observable.empty()
            }

            is DeviceConnection.Found -> {
                // Nothing to do here
                Observable.empty()
            }

            is DeviceConnection.Searching -> {
                // Nothing to do here
                Observable.empty()
            }
        }

    // Notified values are flagged true, the value read from the characteristic false.
    private fun performQuickSetup(rxConnection: RxBleConnection) =
        rxConnection
            .setupNotification(
                NordicUuid.systemIdentity,
                NotificationSetupMode.QUICK_SETUP,
            ).flatMap { response -> passThrough(response) }
            .map { responseValue -> toTrueResult(responseValue) }
            .startWith(
                rxConnection
                    .readCharacteristic(NordicUuid.systemIdentity)
                    .toObservable()
                    .map { responseValue -> toFalseResult(responseValue) },
            )

    /**
     * Returns its argument unchanged.
     */
    private fun <T> passThrough(it: Observable<T>) = it

    private fun toTrueResult(it: ByteArray) = it to true

    private fun toFalseResult(it: ByteArray) = it to false

    private fun pairWithSummary(
        obdDevice: SensorDevice,
        pair: Pair<ByteArray, Boolean>,
    ): Observable<ObdData> {
        // summary holds the systemIdentity bytes. setup is true for a notified value and false for
        // the one-off read.
        val (summary, setup) = pair

        // Every (bytes, flag) pair triggers a full re-read of all content characteristics over a
        // new getConnection. Frequent notifications therefore mean CHARACTERISTIC_COUNT reads
        // each.
        return readDeviceCharacteristics(obdDevice)
            .map { createResult(summary, setup, it) }
            .toObservable()
    }

    /**
     * The flag is passed as the third ObdData argument. createDeviceData omits that argument.
     */
    private fun createResult(
        summary: ByteArray,
        setup: Boolean,
        list: List<ByteArray>,
    ): ObdData =ObdData(summary, list, setup)

    companion object {
        // Sets how many content characteristics are read on every summary and every connectDevice
        // emission. Changing it changes the number of reads and the maximum list size in ObdData.
        const val CHARACTERISTIC_COUNT = 8
    }
}
