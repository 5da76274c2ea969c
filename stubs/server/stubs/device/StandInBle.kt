// Stand-in for the devices (seat sensors, clips, the OBD adapter) and the phone's BLE stack: peripherals
// that advertise and answer GATT reads, writes and notifications, behind an RxAndroidBle client.
package stubs.device

import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import android.util.SparseArray
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleScanResult
import com.polidea.rxandroidble2.Timeout
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.scan.BackgroundScanner
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import melrero.AdvertisementParser
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Stands in for a BLE peripheral of the product range (seat sensor, chest clip, OBD adapter),
 * which a test cannot have: it advertises the given raw advertising data and answers GATT reads,
 * writes, notifications and RSSI reads from its own characteristic table. Every write is kept in
 * [writes], and a write to a characteristic changes what later reads of it return. [goOutOfReach]
 * takes it away as a device carried off does: it no longer advertises and its link is lost. With
 * [notifyEveryMs] it sends each subscribed characteristic's value again at that interval, as a chest
 * clip reports its state (the app drops a clip's link that is silent for 10 s).
 */
class StandInPeripheral(
    private val address: String,
    private val deviceName: String?,
    val advertisement: ByteArray,
    val connectable: Boolean = true,
    @Volatile var rssi: Int = -60,
    private val notifyEveryMs: Long = 0,
) : RxBleDevice {
    val characteristics = ConcurrentHashMap<UUID, ByteArray>()
    val writes = mutableListOf<Pair<UUID, ByteArray>>()
    private val notifications = ConcurrentHashMap<UUID, PublishSubject<ByteArray>>()
    private val state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED)
    @Volatile var inReach = true
        private set
    @Volatile private var link: io.reactivex.ObservableEmitter<RxBleConnection>? = null

    /** Out of reach: no more advertisements, and the open link ends as the phone's stack reports a lost one (status 8, supervision timeout). */
    fun goOutOfReach() {
        inReach = false
        state.onNext(RxBleConnectionState.DISCONNECTED)
        link?.tryOnError(BleDisconnectedException(address, 8))
    }

    /** Sets a characteristic's value and sends it to every subscribed notification. */
    fun notify(uuid: UUID, value: ByteArray) {
        characteristics[uuid] = value
        notifications[uuid]?.onNext(value)
    }

    private fun read(uuid: UUID): Single<ByteArray> = Single.defer {
        characteristics[uuid]?.let { Single.just(it.copyOf()) }
            ?: Single.error(IllegalStateException("No characteristic $uuid on $address"))
    }

    private fun write(uuid: UUID, value: ByteArray): Single<ByteArray> = Single.fromCallable {
        synchronized(writes) { writes += uuid to value.copyOf() }
        characteristics[uuid] = value.copyOf()
        value
    }

    private fun setupNotification(uuid: UUID): Observable<Observable<ByteArray>> = Observable.defer {
        if (!characteristics.containsKey(uuid)) {
            Observable.error(IllegalStateException("No characteristic $uuid on $address"))
        } else {
            val subject = notifications.getOrPut(uuid) { PublishSubject.create() }
            val values = if (notifyEveryMs <= 0) subject else subject.mergeWith(
                Observable.interval(notifyEveryMs, TimeUnit.MILLISECONDS).map { characteristics.getValue(uuid).copyOf() })
            Observable.just(values).concatWith(Observable.never())
        }
    }

    /** The connection: only the GATT calls the app makes are answered. */
    private val connection = Proxy.newProxyInstance(
        RxBleConnection::class.java.classLoader,
        arrayOf(RxBleConnection::class.java),
    ) { _, method, args ->
        val uuid = args?.firstOrNull() as? UUID
        when {
            method.name == "readCharacteristic" && uuid != null -> read(uuid)
            method.name == "writeCharacteristic" && uuid != null -> write(uuid, args[1] as ByteArray)
            method.name == "setupNotification" && uuid != null -> setupNotification(uuid)
            method.name == "readRssi" -> Single.fromCallable { rssi }
            method.name == "toString" -> "StandInConnection($address)"
            method.name == "hashCode" -> address.hashCode()
            method.name == "equals" -> false
            else -> throw UnsupportedOperationException("The stand-in does not answer ${method.name}")
        }
    } as RxBleConnection

    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> =
        Observable.create { emitter ->
            if (!connectable || !inReach) {
                emitter.onError(IllegalStateException("$address does not accept connections"))
                return@create
            }
            link = emitter
            state.onNext(RxBleConnectionState.CONNECTING)
            state.onNext(RxBleConnectionState.CONNECTED)
            emitter.setCancellable { state.onNext(RxBleConnectionState.DISCONNECTED) }
            emitter.onNext(connection)
        }

    override fun establishConnection(autoConnect: Boolean, operationTimeout: Timeout) =
        establishConnection(autoConnect)

    override fun observeConnectionStateChanges(): Observable<RxBleConnectionState> = state.skip(1)

    override fun getConnectionState(): RxBleConnectionState = state.value!!

    override fun getName(): String? = deviceName

    override fun getMacAddress(): String = address

    override fun getBluetoothDevice(): BluetoothDevice =
        throw UnsupportedOperationException("The stand-in has no framework device")
}

/**
 * Stands in for the phone's BLE stack (RxAndroidBle's client): its scans report the advertisements
 * of the given stand-in peripherals, each once per advertising interval, and it hands them out by
 * MAC address.
 */
class StandInBleClient(vararg peripherals: StandInPeripheral) : RxBleClient() {
    private val peripherals = peripherals.toList()
    private val state = BehaviorSubject.createDefault(State.READY)

    fun setState(newState: State) = state.onNext(newState)

    override fun scanBleDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
        Observable.interval(0, ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .flatMapIterable { peripherals.filter { it.inReach } }
            .filter { peripheral -> scanFilters.isEmpty() || scanFilters.any { it.deviceAddress == null || it.deviceAddress == peripheral.getMacAddress() } }
            .map { peripheral ->
                ScanResult(
                    peripheral,
                    peripheral.rssi,
                    System.nanoTime(),
                    ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                    StandInScanRecord(peripheral.advertisement, peripheral.getName()),
                    if (peripheral.connectable) IsConnectable.CONNECTABLE else IsConnectable.NOT_CONNECTABLE,
                )
            }

    override fun getBleDevice(macAddress: String): RxBleDevice =
        peripherals.firstOrNull { it.getMacAddress() == macAddress }
            ?: throw IllegalArgumentException("No stand-in peripheral $macAddress")

    override fun getBondedDevices(): Set<RxBleDevice> = emptySet()

    override fun getConnectedPeripherals(): Set<RxBleDevice> =
        peripherals.filter { it.connectionState == RxBleConnectionState.CONNECTED }.toSet()

    override fun observeStateChanges(): Observable<State> = state.skip(1).distinctUntilChanged()

    override fun getState(): State = state.value!!

    override fun isScanRuntimePermissionGranted() = true

    override fun isConnectRuntimePermissionGranted() = true

    override fun getRecommendedScanRuntimePermissions(): Array<String> = emptyArray()

    override fun getRecommendedConnectRuntimePermissions(): Array<String> = emptyArray()

    @Deprecated("Legacy scan")
    override fun scanBleDevices(vararg filterServiceUUIDs: UUID): Observable<RxBleScanResult> =
        throw UnsupportedOperationException("The app scans with ScanSettings")

    override fun getBackgroundScanner(): BackgroundScanner =
        throw UnsupportedOperationException("The app does not scan in the background")

    companion object {
        const val ADVERTISING_INTERVAL_MS = 1000L
    }
}

/** A scan record read from raw advertising data (length, type, data structures). */
class StandInScanRecord(private val bytes: ByteArray, private val deviceName: String?) : ScanRecord {
    private val structures = AdvertisementParser.splitAdStructures(bytes)

    private fun manufacturerData(): SparseArray<ByteArray> = SparseArray<ByteArray>().apply {
        structures.filter { it.first == 0xFF.toByte() && it.second.size >= 2 }.forEach { (_, data) ->
            val companyId = (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)
            put(companyId, data.copyOfRange(2, data.size))
        }
    }

    override fun getAdvertiseFlags(): Int =
        structures.firstOrNull { it.first == 0x01.toByte() }?.second?.firstOrNull()?.toInt()?.and(0xFF) ?: -1

    override fun getServiceUuids(): List<ParcelUuid> = emptyList()

    override fun getServiceSolicitationUuids(): List<ParcelUuid> = emptyList()

    override fun getManufacturerSpecificData(): SparseArray<ByteArray> = manufacturerData()

    override fun getManufacturerSpecificData(manufacturerId: Int): ByteArray? = manufacturerData().get(manufacturerId)

    override fun getServiceData(): Map<ParcelUuid, ByteArray> = emptyMap()

    override fun getServiceData(serviceDataUuid: ParcelUuid): ByteArray? = null

    override fun getTxPowerLevel(): Int = Int.MIN_VALUE

    override fun getDeviceName(): String? = deviceName

    override fun getBytes(): ByteArray = bytes
}
