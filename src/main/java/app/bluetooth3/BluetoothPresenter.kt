/*
 * Keeps the registered OBD devices set up while a view is attached. attachView starts two streams:
 * Bluetooth adapter state and car connection status. In the READY state each registered device is
 * loaded again, its cached car data is cleared and its setup chain runs (link the car, update OBD
 * data, watch the system summary), while a separate observer turns connection changes into Stop or
 * Reset actions. Any other state disposes the setups and marks all devices disconnected.
 * Per-device subscriptions sit in two maps keyed by MAC address, so a new setup for a MAC replaces
 * the old one, and detachView disposes them all.
 */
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
import com.polidea.rxandroidble2.RxBleClient
import family.ProductModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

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
     * Holds the setup chain from startDeviceSetup, keyed by MAC. An entry is disposed before it is
     * replaced, so at most one setup runs per MAC.
     */
    private val deviceSetupSubscriptions = HashMap<String, Disposable>()
    /**
     * Holds the connection-state observers from startObservingDeviceState, keyed by MAC.
     * disposeBluetoothStateSubscriptions empties it each time the device list is loaded again.
     */
    private val deviceStateSubscriptions = HashMap<String, Disposable>()
    /**
     * The registration started by registerDevice. A new registration cancels the previous one.
     */
    private var addDeviceSubscription: Disposable? = null
    private var stateSubscription: Disposable? = null
    private var carDetailSubscription: Disposable? = null
    private var connectionSubscription: Disposable? = null
    private var carDataSubscription: Disposable? = null

    /**
     * Stores the car detail, disposing a save that is still running.
     */
    fun saveCarDetail(carDetail: CarDetail) {
        // Only the latest car detail save keeps running, because an earlier save that has not
        // finished is cancelled first.
        carDetailSubscription?.dispose()
        carDetailSubscription = saveCarDetailInternalCompletabler.setCarDetail(carDetail)
                .withErrorLogging()
                .subscribe()
    }

    /**
     * Unifies the stored car descriptions with the given one.
     */
    fun unifyCarDescription(carDescription: String) {
        // The subscription is not kept, so neither detachView nor a later call cancels this work.
        unifyCarDescriptionsCompletabler.setCarDescription(carDescription)
                .withErrorLogging()
                .subscribe()
    }

    /**
     * Unregisters the device with the given MAC address.
     */
    fun unregisterDeviceByMac(macAddress: String) {
        // Both the setup and the state-observation subscriptions for this MAC are removed here.
        disposeDeviceSubscription(macAddress)
        deviceStateSubscriptions.remove(macAddress)?.dispose()
        // Runs only after both local subscriptions for this MAC are gone, so no setup or state
        // observer for the device reacts while it is unregistered.
        unregisterDeviceCompletabler.withMacAddress(macAddress)
                .withErrorLogging()
                .subscribe()
    }

    /**
     * Loads the stored device and starts its setup and connection state observation.
     */
    fun fetchDeviceInfo(macAddress: String) {
        // A new ScheduleReconnect is built on each call. A device it emits goes to setupDevice,
        // and a failure is only logged.
        ScheduleReconnect(internalSensorDeviceStore)
                .withMacAndReconnectAt(macAddress, 0)
                .withErrorLogging()
                .subscribe(this::setupDevice, this::logDeviceAddError)
    }

    /**
     * Setup and state observation start independently. Each one replaces any earlier subscription
     * for the same MAC.
     */
    private fun setupDevice(device: SensorDevice?) {
        startDeviceSetup(device)
        startObservingDeviceState(device)
    }

    private fun logDeviceAddError(e: Throwable?) {
        Timber.e(e)
    }

    /**
     * Goes through fetchDeviceInfo, so setup works on the device that ScheduleReconnect emits
     * rather than on this instance. A null device throws here.
     */
    private fun refreshDeviceMac(device: SensorDevice?) {
        fetchDeviceInfo(device!!.macAddress)
    }

    /**
     * Loads the car for the MAC. isDataUnavailable calls it as the last step of its chain.
     */
    private fun storeParsedCarForMac(macAddress: String, bytes: ByteArray): Single<Car> {
        return storeParsedCarBluetoothSingle.withMacAddress(macAddress)
                .withErrorLogging()
    }

    private fun startObservingDeviceState(device: SensorDevice?) {
        // The old observer for this MAC is disposed first, so two observers never issue actions
        // for the same device.
        deviceStateSubscriptions[device!!.macAddress]?.dispose()
        deviceStateSubscriptions[device.macAddress] = observeConnectionState(device)
                .subscribe()
    }

    /**
     * Each step starts only after the previous one completes. An error in any step ends the whole
     * chain.
     */
    private fun setupDeviceObservable(device: SensorDevice): Observable<Any> {
        return linkCarToDevice(device)
                .andThen(updateObdDataCompletabler.withObdMacAddress(device.macAddress).withErrorLogging())
                .andThen(observeSystemSummary(device))
    }

    private fun startDeviceSetup(device: SensorDevice?) {
        deviceSetupSubscriptions[device!!.macAddress]?.dispose()
        // Cached car data is cleared first. fromCallable delays building the setup chain until the
        // clear has completed. onErrorResumeWith(empty) turns any failure into a quiet completion,
        // so the bare subscribe never gets an error.
        deviceSetupSubscriptions[device.macAddress] = clearCachedCarDataCompletabler.setObdDevice(device)
                .withErrorLogging()
                .andThen(Observable.fromCallable { setupDeviceObservable(device) }.flatMap { observable -> observable })
                .onErrorResumeWith(Observable.empty())
                .subscribe()
    }

    /**
     * The car is dropped through ignoreCar, so this completes as soon as the car has loaded.
     */
    private fun linkCarToDevice(deviceDbModel: SensorDevice): Completable {
        return storeParsedCarBluetoothSingle.withMacAddress(deviceDbModel.macAddress)
                .withErrorLogging()
                .flatMapCompletable { car -> ignoreCar(car) }

    }

    private fun observeSystemSummary(deviceDbModel: SensorDevice): Observable<Any> {
        // Each summary emission triggers a Start action. The result completes only when the
        // summary stream and all the Start actions have completed.
        return getAndStoreSystemSummaryBluetoothFlowabler.withObdDevice(deviceDbModel)
                .withErrorLogging()
                .flatMapCompletable {
                    runBluetoothAnalyzerCompletabler
                            .configure(deviceDbModel, DeviceAction.Start)
                            .withErrorLogging()
                }
                .toObservable()
    }

    private fun observeConnectionState(deviceDbModel: SensorDevice): Observable<Any> {
        // Seeding with false and then skipping the first distinct value means only real changes
        // act. Example: the source emits false, true, true, false. The seeded stream is false,
        // false, true, true, false. distinctUntilChanged leaves false, true, false, and skip(1)
        // leaves true, false. That produces Stop and then Reset. An initial false from the source
        // never triggers anything.
        return isDeviceConnectedObservabler.withObdDevice(deviceDbModel)
                .withErrorLogging()
                .startWithItem(false)
                .distinctUntilChanged()
                .skip(1L)
                .flatMapCompletable { isConnected ->
                    runBluetoothAnalyzerCompletabler
                            .configure(deviceDbModel,
                                    if (isConnected) DeviceAction.Stop
                                    else DeviceAction.Reset)
                            .withErrorLogging()
                }
                .toObservable()
    }

    /**
     * Discards the car and completes at once.
     */
    private fun ignoreCar(car: Car): Completable {
        return Completable.complete()
    }

    fun temporaryDisconnectDevice(macAddress: String, disconnectDurationMs: Long) {
        // The setup entry is removed and disposed. The state observer is disposed but stays in its
        // map until it is replaced or cleared. Success is ignored and failures are logged as
        // warnings.
        disposeDeviceSubscription(macAddress)
        deviceStateSubscriptions[macAddress]?.dispose()
        temporaryDisconnectCompletabler.withMacAndDelay(macAddress, disconnectDurationMs)
                .withErrorLogging()
                .subscribe(this::doNothing, this::logTemporaryDisconnectError)

    }

    private fun observeBluetoothState() {
        // Disposes the running add and setup subscriptions before a new state stream replaces the
        // old one.
        disposeAllSubscriptions()
        // Each adapter state is mapped to a Completable. With flatMapCompletable a new state's
        // work can overlap the previous one. Errors are logged as warnings and then swallowed, so
        // the stream ends without an error.
        stateSubscription = getBluetoothStateFlowabler.withErrorLogging()
                .flatMapCompletable { state -> selectStateAction(state) }
                .doOnError(this::logSetDisconnectError)
                .onErrorComplete()
                .subscribe()
    }

    private fun disposeDeviceSubscription(macAddress: String) {
        deviceSetupSubscriptions.remove(macAddress)?.dispose()
    }

    private fun disposeBluetoothStateSubscriptions() {
        // Disposes every state observer and then empties the map, so later lookups by MAC find
        // nothing.
        run {
            val subscriptionToDispose = deviceStateSubscriptions.values.iterator()
            while (subscriptionToDispose.hasNext()) {
                subscriptionToDispose.next().dispose()
            }
        }
        deviceStateSubscriptions.clear()
    }

    private fun disposeDeviceSetupsCompletable(): Completable {
        // fromAction delays the disposal until subscription, which happens when a non-READY state
        // arrives. Only after that are all devices marked disconnected.
        return Completable.fromAction(this::disposeDeviceSetups)
                .andThen(setAllDevicesDisconnectedInternalCompletabler.withErrorLogging())
    }

    private fun disposeDeviceSetups() {
        val iterator = deviceSetupSubscriptions.values.iterator()
        while (iterator.hasNext()) {
            iterator.next().dispose()
        }
        deviceSetupSubscriptions.clear()
    }

    /**
     * Disposes the add and setup subscriptions but leaves the setup map entries in place. Those
     * entries are later removed by disposeDeviceSetups or replaced per MAC.
     */
    private fun disposeAllSubscriptions() {
        addDeviceSubscription?.dispose()
        for (subscription in deviceSetupSubscriptions.values) {
            subscription.dispose()
        }
    }

    // Loads the registered devices when Bluetooth is ready, otherwise tears down the device setups.
    private fun selectStateAction(state: RxBleClient.State): Completable {
        return when (state) {
            // READY reloads the devices. Every other state, such as turned off or missing
            // permission, tears the setups down.
            RxBleClient.State.READY -> loadRegisteredDevices()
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

    private fun loadRegisteredDevices(): Completable {
        // State observers are disposed as soon as the Completable is built, before the device list
        // arrives. reloadDevices clears them again when it does arrive.
        disposeBluetoothStateSubscriptions()
        // The per-device work is started inside doOnSuccess and not awaited. This Completable
        // finishes once the list is delivered, not when the device setups finish.
        return getRegisteredObdDevicesSingler.configure()
                .withErrorLogging()
                .doOnSuccess { devices -> reloadDevices(devices) }
                .ignoreElement()
    }

    private fun reloadDevices(deviceDbModelList: Set<SensorDevice>) {
        disposeBluetoothStateSubscriptions()
        // Starts one fetchDeviceInfo per device. An empty set leaves no device subscriptions.
        for (deviceDbModel in deviceDbModelList) {
            fetchDeviceInfo(deviceDbModel.macAddress)
        }
    }


    override fun attachView(mvpView: BluetoothState) {
        super.attachView(mvpView)
        // Every attach restarts the state stream, which first disposes the leftover add and setup
        // subscriptions.
        observeBluetoothState()
        observeCarConnectionChanges()
    }

    private fun observeCarConnectionChanges() {
        // Each status is passed to publishConnectionStatus as a side effect, and nothing else is
        // done with the emissions.
        connectionSubscription = getCarConnectionChangesObservabler.withDefaults()
                .withErrorLogging()
                .doOnNext({ status -> publishConnectionStatus(status) })
                .subscribe()
    }

    fun setScanInProgress(inProgress: Boolean) {
        // registerDevice sets this flag back to false when a registration starts.
        bluetoothProfileProvider.enabled.set(inProgress)
    }

    override fun detachView() {
        // The stream subscriptions are disposed, then the add, setup and state ones, before the base
        // class detaches.
        stateSubscription?.dispose()
        carDataSubscription?.dispose()
        connectionSubscription?.dispose()
        disposeAllSubscriptions()
        disposeBluetoothStateSubscriptions()
        super.detachView()
    }

    /**
     * Registers a new device and loads it again once the registration completes.
     */
    fun registerDevice(macAddress: String, deviceType: DeviceType, obdVersion: Int) {
        // firmwareVersion receives the obdVersion passed in.
        val device = SensorDevice(macAddress,
                deviceType,
                deviceType, firmwareVersion = obdVersion)
        bluetoothProfileProvider.enabled.set(false)
        addDeviceSubscription?.dispose()
        // Cancels any setup still running for this MAC, so it cannot act while the device is
        // registered again.
        disposeDeviceSubscription(device.macAddress)
        // On completion refreshDeviceMac loads the device by MAC, which starts both its setup and
        // its state observation.
        addDeviceSubscription = registerObdDeviceInternalCompletabler
                .withObdDevice(device)
                .withErrorLogging()
                .subscribe { refreshDeviceMac(device) }
    }

    /**
     * Stores the device and vehicle type and the parsed car, blocking until done.
     * Returns true when this finished without an error.
     */
    fun isDataUnavailable(macAddress: String, deviceTypeMode: DeviceType, obdVersion: Long): Boolean {
        // Runs three steps in order: the device type, then the vehicle type, then the car load.
        // blockingGet blocks the calling thread until they finish. materialize turns the outcome
        // into a Notification, so the result is true only when no step failed. For example, if the
        // vehicle type step errors, the notification carries that error and the method returns
        // false.
        return changeInternalObdDeviceTypeCompletabler.configure(macAddress, deviceTypeMode).withErrorLogging()
                .andThen(setVehicleTypeBluetoothInternalSingler.configure(macAddress, obdVersion).withErrorLogging())
                .flatMap { bytes -> storeParsedCarForMac(macAddress, bytes) }
                .ignoreElement()
                .materialize<Any>().blockingGet().error == null
    }

    private fun publishConnectionStatus(status: CarConnectionStatus) {
        // The event type depends only on isConnected. Both events carry the OBD MAC, the
        // CHEST_CLIP_2 model, null and the car VIN.
        if (status.isConnected) {
            tracker.track(
                    SelteRixConnectedEvent(status.obdMac, ProductModel.CHEST_CLIP_2, null, status.carVin))
        } else {
            tracker.track(SelteRixDisconnectedEvent(status.obdMac, ProductModel.CHEST_CLIP_2, null, status.carVin))
        }
    }
}
