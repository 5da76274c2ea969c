package app.bluetooth3

import timber.log.Timber
import app.obd.CarSummaryLoader
import app.obd.ObdCarLoader
import app.obd.ObdConnectionStateSource
import app.obd.ObdDeviceScanTask
import app.obd.SensorConnectTask
import app.device.action.DeviceAction
import app.device.action.PerformDeviceAction
import app.cardetail.action.SaveCarDetailAction
import app.tools.BluetoothProfileSelector
import app.obd.sync.SensorDeviceManager
import analytics.events.EventType
import analytics.events.SelteRixConnectedEvent
import analytics.events.SelteRixDisconnectedEvent
import cardetail.CarDetailViewModel
import obd.ObdDeviceSaver
import sensor.usecase.CarConnectionStatusUseCase
import sensor.usecase.ConnectObdDevice
import sensor.usecase.DisconnectDevice
import sensor.usecase.DisconnectObdAdapter
import sensor.usecase.GetFirstDevice
import sensor.usecase.IsObdDeviceConnected
import sensor.usecase.RemoveObdDevice
import sensor.usecase.ScheduleReconnect
import sensor.usecase.SetDeviceType
import tracking2.AnalyticsTracker
import presenter2.BasePresenter
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CarDetail
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.model.internal.CarConnectionStatus

/**
 * MVP presenter that follows the Bluetooth state, sets up the registered OBD devices
 * and reports car connection changes to the tracker.
 */
class BluetoothPresenter(
    private val getBluetoothStateFlowabler: ObdConnectionStateSource,
    private val getRegisteredObdDevicesSingler: GetFirstDevice,
    private val storeParsedCarBluetoothSingle: ObdCarLoader,
    private val registerObdDeviceInternalCompletabler: RemoveObdDevice,
    private val getAndStoreSystemSummaryBluetoothFlowabler: CarSummaryLoader,
    private val unregisterDeviceCompletabler: DisconnectDevice,
    private val isDeviceConnectedObservabler: IsObdDeviceConnected,
    private val runBluetoothAnalyzerCompletabler: PerformDeviceAction,
    private val clearCachedCarDataCompletabler: ObdDeviceSaver,
    private val saveCarDetailInternalCompletabler: SaveCarDetailAction,
    private val setAllDevicesDisconnectedInternalCompletabler: DisconnectObdAdapter,
    private val temporaryDisconnectCompletabler: ConnectObdDevice,
    private val changeInternalObdDeviceTypeCompletabler: SetDeviceType,
    private val setVehicleTypeBluetoothInternalSingler: SensorConnectTask,
    private val bluetoothProfileProvider: BluetoothProfileSelector,
    private val getCarConnectionChangesObservabler: CarConnectionStatusUseCase,
    private val tracker: AnalyticsTracker,
    private val unifyCarDescriptionsCompletabler: CarDetailViewModel,
    private val internalSensorDeviceStore: SensorDeviceManager,
    private val updateObdDataCompletabler: ObdDeviceScanTask
) : BasePresenter<BluetoothState>() {

    /**
     * Keyed by MAC address. The start methods dispose the old entry before storing a new one, so
     * each device has at most one setup subscription.
     */
    private val deviceSetupSubscriptions = HashMap<String, wf.c_2>()
    private val deviceStateSubscriptions = HashMap<String, wf.c_2>()
    private var addDeviceSubscription: wf.c_2? = null
    private var stateSubscription: wf.c_2? = null
    private var carDetailSubscription: wf.c_2? = null
    private var connectionSubscription: wf.c_2? = null
    private var carDataSubscription: wf.c_2? = null

    /**
     * Stores the car detail, disposing a save that is still running.
     */
    fun saveCarDetail(carDetail: CarDetail) {
        // Disposing first means only the latest save keeps running; a save still in progress is
        // cut off.
        carDetailSubscription?.dispose()
        carDetailSubscription = saveCarDetailInternalCompletabler.setCarDetail(carDetail)
                .observe()
                .z()
    }

    /**
     * Unifies the stored car descriptions with the given one.
     */
    fun unifyCarDescription(carDescription: String) {
        unifyCarDescriptionsCompletabler.setCarDescription(carDescription)
                .observe()
                .z()
    }

    /**
     * Unregisters the device with the given MAC address.
     */
    fun unregisterDeviceByMac(macAddress: String) {
        // Only the setup subscription is removed here; the state-observation entry for this MAC is
        // left in place.
        disposeDeviceSubscription(macAddress)
        unregisterDeviceCompletabler.withMacAddress(macAddress)
                .observe()
                .z()
    }

    /**
     * Loads the stored device and starts its setup and connection state observation.
     */
    fun fetchDeviceInfo(macAddress: String) {
        // The stored device is loaded with a reconnect time of 0. On success it goes to both setup
        // and state observation; on failure the error is only logged.
        ScheduleReconnect(internalSensorDeviceStore)
                .withMacAndReconnectAt(macAddress, 0)
                .observe()
                .J(this::setupDevice, this::logDeviceAddError)
    }

    private fun setupDevice(device: SensorDevice?) {
        // Setup starts before state observation. Both replace any earlier subscription for the
        // same MAC, so repeated fetches do not stack observers.
        startDeviceSetup(device)
        startObservingDeviceState(device)
    }

    private fun logDeviceAddError(e: Throwable?) {
        Timber.e(e)
    }

    private fun refreshDeviceMac(device: SensorDevice?) {
        // Throws NullPointerException if the device is null.
        fetchDeviceInfo(device!!.macAddress)
    }

    private fun storeParsedCarForMac(macAddress: String, bytes: ByteArray): tf.z_2<Car> {
        return storeParsedCarBluetoothSingle.withMacAddress(macAddress)
                .observe()
    }

    private fun startObservingDeviceState(device: SensorDevice?) {
        // The previous observer for this MAC is disposed before the new one is stored under the
        // same key.
        deviceStateSubscriptions[device!!.macAddress]?.dispose()
        deviceStateSubscriptions[device.macAddress] = observeConnectionState(device)
                .V0()
    }

    private fun setupDeviceObservable(device: SensorDevice): tf.s_2<Any> {
        // Combines the car link, the OBD data update for this MAC and the system summary stream
        // into one.
        return linkCarToDevice(device)
                .b(updateObdDataCompletabler.withObdMacAddress(device.macAddress).observe())
                .d(observeSystemSummary(device))
    }

    private fun startDeviceSetup(device: SensorDevice?) {
        // The old setup for this MAC is disposed so that a refetch restarts setup instead of
        // running two in parallel.
        deviceSetupSubscriptions[device!!.macAddress]?.dispose()
        // Setup begins by saving the device. setupDeviceObservable is built inside a lambda, so
        // its streams are created only when that lambda runs.
        deviceSetupSubscriptions[device.macAddress] = clearCachedCarDataCompletabler.setObdDevice(device)
                .observe()
                .d(tf.s_2.n0 { setupDeviceObservable(device) }.c0 { observable -> observable })
                .E0(tf.s_2.W())
                .V0()
    }

    private fun linkCarToDevice(deviceDbModel: SensorDevice): tf.b_2 {
        // The parsed car is handed to ignoreCar, so only completion matters here and the car value
        // is dropped.
        return storeParsedCarBluetoothSingle.withMacAddress(deviceDbModel.macAddress)
                .observe()
                .u { car -> ignoreCar(car) }

    }

    private fun observeSystemSummary(deviceDbModel: SensorDevice): tf.s_2<Any> {
        return getAndStoreSystemSummaryBluetoothFlowabler.withObdDevice(deviceDbModel)
                .observe()
                .t {
                    runBluetoothAnalyzerCompletabler
                            .configure(deviceDbModel, DeviceAction.Start)
                            .observe()
                }
                .L()
    }

    private fun observeConnectionState(deviceDbModel: SensorDevice): tf.s_2<Any> {
        // A connected device maps to DeviceAction.Stop and a disconnected one to Reset; the
        // summary path uses Start.
        return isDeviceConnectedObservabler.withObdDevice(deviceDbModel)
                .observe()
                .T0(false)
                .H()
                .S0(1L)
                .v { isConnected ->
                    runBluetoothAnalyzerCompletabler
                            .configure(deviceDbModel,
                                    if (isConnected) DeviceAction.Stop
                                    else DeviceAction.Reset)
                            .observe()
                }
                .L()
    }

    private fun ignoreCar(car: Car): tf.b_2 {
        return tf.b_2.h()
    }

    fun temporaryDisconnectDevice(macAddress: String, disconnectDurationMs: Long) {
        // Both the setup and the state subscription for this MAC are disposed. The state entry
        // stays in its map, and a later start disposes it again.
        disposeDeviceSubscription(macAddress)
        deviceStateSubscriptions[macAddress]?.dispose()
        temporaryDisconnectCompletabler.withMacAndDelay(macAddress, disconnectDurationMs)
                .observe()
                .B(this::doNothing, this::logTemporaryDisconnectError)

    }

    private fun observeBluetoothState() {
        // Add and setup subscriptions are disposed before the Bluetooth state stream is followed
        // again.
        disposeAllSubscriptions()
        stateSubscription = getBluetoothStateFlowabler.observe()
                .t { state -> selectStateAction(state) }
                .o(this::logSetDisconnectError)
                .y()
                .z()
    }

    private fun disposeDeviceSubscription(macAddress: String) {
        // Removing before disposing keeps no disposed entry in the map; an unknown MAC does
        // nothing.
        deviceSetupSubscriptions.remove(macAddress)?.dispose()
    }

    private fun disposeBluetoothStateSubscriptions() {
        run {
            val subscriptionToDispose = deviceStateSubscriptions.values.iterator()
            while (subscriptionToDispose.hasNext()) {
                subscriptionToDispose.next().dispose()
            }
        }
        deviceStateSubscriptions.clear()
    }

    private fun disposeDeviceSetupsCompletable(): tf.b_2 {
        // Local setups are disposed first, then all devices are set disconnected.
        return tf.b_2.r(this::disposeDeviceSetups)
                .b(setAllDevicesDisconnectedInternalCompletabler.observe())
    }

    private fun disposeDeviceSetups() {
        val iterator = deviceSetupSubscriptions.values.iterator()
        while (iterator.hasNext()) {
            iterator.next().dispose()
        }
        deviceSetupSubscriptions.clear()
    }

    private fun disposeAllSubscriptions() {
        addDeviceSubscription?.dispose()
        for (subscription in deviceSetupSubscriptions.values) {
            subscription.dispose()
        }
    }

    // Loads the registered devices when Bluetooth is ready, otherwise tears down the device setups.
    private fun selectStateAction(state: Ne.H_2.a_2): tf.b_2 {
        return when (state) {
            // Only READY loads devices; every other state tears the device setups down.
            Ne.H_2.a_2.READY -> loadRegisteredDevices()
            else -> disposeDeviceSetupsCompletable()
        }
    }

    private fun doNothing() {}

    private fun logSetDisconnectError(error: Throwable) {
        Timber.w(error)
    }

    private fun logTemporaryDisconnectError(e: Throwable) {
        Timber.w(e)
    }

    private fun loadRegisteredDevices(): tf.b_2 {
        // State observers are dropped before the registered devices are requested.
        disposeBluetoothStateSubscriptions()
        return getRegisteredObdDevicesSingler.configure()
                .observe()
                .p { devices -> reloadDevices(devices) }
                .y()
    }

    private fun reloadDevices(deviceDbModelList: Set<SensorDevice>) {
        // They are dropped again when the set arrives, so any observer started in between is
        // dropped. An empty set starts nothing.
        disposeBluetoothStateSubscriptions()
        for (deviceDbModel in deviceDbModelList) {
            fetchDeviceInfo(deviceDbModel.macAddress)
        }
    }


    override fun attachView(mvpView: BluetoothState) {
        super.attachView(mvpView)
        // Bluetooth state is followed first, then car connection changes; detachView disposes
        // both.
        observeBluetoothState()
        observeCarConnectionChanges()
    }

    private fun observeCarConnectionChanges() {
        connectionSubscription = getCarConnectionChangesObservabler.withDefaults()
                .observe()
                .R({ status -> publishConnectionStatus(status) })
                .V0()
    }

    fun setScanInProgress(inProgress: Boolean) {
        bluetoothProfileProvider.scanInProgress().set(inProgress)
    }

    override fun detachView() {
        // The stream subscriptions are disposed, then the add and setup ones, before the base
        // class detaches.
        stateSubscription?.dispose()
        carDataSubscription?.dispose()
        connectionSubscription?.dispose()
        disposeAllSubscriptions()
        super.detachView()
    }

    /**
     * Registers a new device and loads it again once the registration completes.
     */
    fun registerDevice(macAddress: String, deviceType: DeviceType, obdVersion: Int) {
        // deviceType is passed for both type arguments.
        val device = SensorDevice(macAddress,
                deviceType,
                deviceType, obdVersion = obdVersion)
        // The scan flag is cleared before registration starts.
        bluetoothProfileProvider.scanInProgress().set(false)
        addDeviceSubscription?.dispose()
        // The previous registration and this MAC's setup are disposed, so the refresh after
        // registration starts a fresh setup.
        disposeDeviceSubscription(device.macAddress)
        addDeviceSubscription = registerObdDeviceInternalCompletabler
                .withObdDevice(device)
                .observe()
                .A { refreshDeviceMac(device) }
    }

    /**
     * Stores the device and vehicle type and the parsed car, blocking until done.
     * Returns true when this finished without an error.
     */
    fun isDataUnavailable(macAddress: String, deviceTypeMode: DeviceType, obdVersion: Long): Boolean {
        return changeInternalObdDeviceTypeCompletabler.configure(macAddress, deviceTypeMode).observe()
                .f(setVehicleTypeBluetoothInternalSingler.configure(macAddress, obdVersion).observe())
                .t { bytes -> storeParsedCarForMac(macAddress, bytes) }
                .y()
                .g() == null
    }

    private fun publishConnectionStatus(status: CarConnectionStatus) {
        // Both events use EventType.CHEST_CLIP2 and nulls in the same places; only the MAC and VIN
        // vary.
        if (status.isConnected) {
            tracker.track(
                    SelteRixConnectedEvent(status.obdMac, EventType.CHEST_CLIP2, null, status.carVin, null))
        } else {
            tracker.track(SelteRixDisconnectedEvent(status.obdMac, EventType.CHEST_CLIP2, null, status.carVin, null))
        }
    }
}
