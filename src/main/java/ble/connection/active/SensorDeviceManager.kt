package ble.connection.active

import app.bluetooth.ObdData
import app.device3.SensorDeviceListener
import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import com.pelrano.selterix.data.model.db.SensorDevice
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.DeviceConnection
import cz.obtano.bleconnect.DeviceIdentifier
import cz.obtano.bleconnect.RssiCollector
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import uuid.NordicUuid
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Reads and writes an OBD adapter's characteristics over whatever connection
 * [bluetoothConnectionManager] reports as connected for the device's MAC, and keeps one
 * connection-state subscription per device that updates the store, the listener and the RSSI
 * collector.
 */
class SensorDeviceManager(
    private val bluetoothClient: RxBleClient,
    private val internalSensorDeviceStore: InternalSensorDeviceStore,
    private val bluetoothConnectionManager: BluetoothConnectionManager,
    private val eventForwarder: SensorDeviceListener,
    private val rssiCollector: RssiCollector,
) {
    private val subscriptions = ConcurrentHashMap<SensorDevice, Disposable>()

    @Synchronized
    private fun subscribeDevice(device: SensorDevice) {
        if (subscriptions.containsKey(device)) return

        subscriptions[device] =
            bluetoothConnectionManager
                .observeConnection(DeviceIdentifier(device.macAddress))
                .doOnNext { eventForwarder.onConnectionChanged(it) }
                .doOnNext { updateRssiCollector(it) }
                .doFinally { onDeviceDisposed(device) }
                .map { it is DeviceConnection.Connected }
                .distinctUntilChanged()
                .subscribe { isConnected -> updateDeviceStore(device, isConnected) }
    }

    /** The store is marked offline before the Disconnected event goes out. */
    private fun onDeviceDisposed(device: SensorDevice) {
        internalSensorDeviceStore.setDeviceOffline(device)
        eventForwarder.onConnectionChanged(
            DeviceConnection.Disconnected(DeviceIdentifier(device.macAddress)),
        )
    }

    private fun updateDeviceStore(obdDevice: SensorDevice, isConnected: Boolean) {
        if (isConnected) {
            internalSensorDeviceStore.setDeviceOnline(obdDevice)
        } else {
            internalSensorDeviceStore.setDeviceOffline(obdDevice)
        }
    }

    private fun updateRssiCollector(connection: DeviceConnection) {
        when (connection) {
            is DeviceConnection.Connected ->
                rssiCollector.addConnection(connection.deviceIdentifier, connection.rxBleConnection)
            is DeviceConnection.Disconnected -> rssiCollector.removeConnection(connection.deviceIdentifier)
            else -> Unit
        }
    }

    /** RSSI readings of [obdDevice] only. */
    fun observeRssi(obdDevice: SensorDevice): Observable<Int> =
        rssiCollector
            .observe()
            .filter { it.deviceIdentifier.macAddress == obdDevice.macAddress }
            .map { it.value }

    @Synchronized
    fun disposeAll() {
        subscriptions.keys().toList().forEach { disposeDevice(it) }
    }

    /** Idempotent: ends the device's subscription and its RSSI tracking. */
    @Synchronized
    fun disposeDevice(obdDevice: SensorDevice) {
        subscriptions[obdDevice]?.dispose()
        subscriptions.remove(obdDevice)
        rssiCollector.removeConnection(DeviceIdentifier(obdDevice.macAddress))
    }

    /** Reads wait on the connection stream until the device is connected. */
    private fun getConnection(obdDevice: SensorDevice): Single<RxBleConnection> =
        bluetoothConnectionManager
            .observeConnection(DeviceIdentifier(obdDevice.macAddress))
            .switchMap { toRxConnection(it) }
            .firstOrError()

    private fun toRxConnection(connection: DeviceConnection): Observable<RxBleConnection> =
        if (connection is DeviceConnection.Connected) {
            Observable.just(connection.rxBleConnection)
        } else {
            Observable.empty()
        }

    /**
     * Reads the system identity, then reads it again together with the content characteristics;
     * the second read goes into the [ObdData].
     */
    fun readDeviceSummary(obdDevice: SensorDevice): Single<ObdData> =
        getConnection(obdDevice)
            .flatMap { it.readCharacteristic(NordicUuid.systemIdentity) }
            .flatMap { readSystemIdentity(obdDevice) }
            .flatMap { systemSummary ->
                readDeviceCharacteristics(obdDevice).map { ObdData(systemSummary, it) }
            }

    fun fetchConfig(obdDevice: SensorDevice): Single<ByteArray> =
        getConnection(obdDevice).flatMap { it.readCharacteristic(NordicUuid.config) }

    fun fetchCharacteristicD(obdDevice: SensorDevice): Single<ByteArray> =
        getConnection(obdDevice).flatMap { it.readCharacteristic(NordicUuid.dCharacteristic) }

    private fun readSystemIdentity(obdDevice: SensorDevice): Single<ByteArray> =
        getConnection(obdDevice).flatMap { it.readCharacteristic(NordicUuid.systemIdentity) }

    private fun readDeviceCharacteristics(obdDevice: SensorDevice): Single<List<ByteArray>> =
        getConnection(obdDevice).flatMap { connection ->
            val reads = List(CHARACTERISTIC_COUNT) { connection.readCharacteristic(NordicUuid.content(it)) }
            Single.zip(reads) { values -> values.filterIsInstance<ByteArray>() }
        }

    /** Emits [data] at once, then every 5 seconds again marked as an update. */
    private fun emitWithTimeout(data: ObdData): Observable<ObdData> =
        Observable
            .interval(5, TimeUnit.SECONDS)
            .map { data.copy(isUpdate = true) }
            .startWith(data)

    /** The Bluetooth client's current state followed by its changes. */
    fun observeStateFlowable(): Flowable<RxBleClient.State> =
        bluetoothClient
            .observeStateChanges()
            .startWith(bluetoothClient.state)
            .toFlowable(BackpressureStrategy.LATEST)

    fun isReady(): Boolean = bluetoothClient.state == RxBleClient.State.READY

    /** Writes the vehicle type to the configuration characteristic that [fetchConfig] reads. */
    fun writeVehicleType(obdDevice: SensorDevice, vehicleType: ByteArray): Single<ByteArray> =
        getConnection(obdDevice)
            .flatMap { it.writeCharacteristic(NordicUuid.config, vehicleType) }
            .timeout(20, TimeUnit.SECONDS)

    /**
     * Subscribes the device's connection stream once (eagerly, on this call), then emits an
     * [ObdData] for every notified or read system identity, re-emitted every 5 seconds as an
     * update. Retried on error.
     */
    fun connectDevice(obdDevice: SensorDevice): Observable<ObdData> {
        subscribeDevice(obdDevice)
        return bluetoothConnectionManager
            .observeConnection(DeviceIdentifier(obdDevice.macAddress))
            .switchMap { toRxConnection(it) }
            .switchMap { performQuickSetup(it) }
            .flatMap { pairWithSummary(obdDevice, it) }
            .switchMap { emitWithTimeout(it) }
            .retryWhen { errors -> errors.flatMap { Observable.timer(5, TimeUnit.SECONDS) } }
    }

    /** Notified values are flagged true, the value read from the characteristic false. */
    private fun performQuickSetup(rxConnection: RxBleConnection): Observable<Pair<ByteArray, Boolean>> =
        rxConnection
            .setupNotification(NordicUuid.systemIdentity, NotificationSetupMode.QUICK_SETUP)
            .flatMap { it }
            .map { it to true }
            .mergeWith(
                rxConnection.readCharacteristic(NordicUuid.systemIdentity).toObservable().map { it to false },
            )

    private fun pairWithSummary(obdDevice: SensorDevice, pair: Pair<ByteArray, Boolean>): Observable<ObdData> {
        val (summary, setup) = pair
        return readDeviceCharacteristics(obdDevice)
            .map { ObdData(summary, it, setup) }
            .toObservable()
    }

    companion object {
        const val CHARACTERISTIC_COUNT = 8
    }
}
