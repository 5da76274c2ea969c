/*
 * Tracks sensor devices and their online flags in memory, and forwards registration and removal to
 * a device repository and listener. One behavior relay holds the current list of device/online
 * pairs and another the latest online change. setOnlineState, assignDeviceType and
 * updateDeviceInfo share the instance lock, so their read-modify-write of the list cannot
 * interleave. Device changes go to the in-memory list first, then to the repository; the flow
 * wrappers turn repository lists into sets on the IO dispatcher.
 */
package app.obd.sync

import app.data.repository.SensorDeviceRepository
import app.device3.SensorDeviceListener
import app.extension.replaceMatching
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import family.NamedDevice
import family.ProductModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asObservable
import repository.NamedDevicesRepository as IxtaRenRepository

class SensorDeviceManager(
    private val eventForwarder: SensorDeviceListener,
    private val ixtaRenRepositoryDataProvider: IxtaRenRepository,
    private val sensorDeviceDao: SensorDeviceRepository
) {
    /**
     * Starts as an empty list, so blockingFirst returns at once even before any device is seen.
     */
    private val devicesSubject: Relay<List<Pair<SensorDevice, Boolean>>> =
        BehaviorRelay.createDefault<List<Pair<SensorDevice, Boolean>>>(emptyList()).toSerialized()

    /**
     * Has no initial value; subscribers get nothing until the first online change.
     */
    private val stateSubject: Relay<Pair<SensorDevice, Boolean>> =
        BehaviorRelay.create<Pair<SensorDevice, Boolean>>().toSerialized()

    @Synchronized
    private fun setOnlineState(obdDevice: SensorDevice, online: Boolean) {
        // BehaviorRelay replays its latest value, so this reads the current list without waiting.
        val devices = devicesSubject.blockingFirst()!!
        val existing = devices.find { it.first == obdDevice }
        val device = existing?.first ?: obdDevice
        // Emit only for a new device or a changed flag: calling setDeviceOnline twice for an
        // online device sends nothing the second time.
        if (existing == null || existing.second != online) {
            val updated = devices.replaceMatching(Pair(device, online)) { it?.first == obdDevice }
            devicesSubject.accept(updated)
            stateSubject.accept(Pair(obdDevice, online))
        }
    }

    /**
     * Not synchronized itself; its callers hold the instance lock. An unknown address leaves the
     * list untouched and emits nothing.
     */
    private fun updateDevice(macAddress: String, transform: (SensorDevice) -> SensorDevice) {
        val devices = devicesSubject.blockingFirst()
        val existing = devices.find { it.first.macAddress == macAddress }
        existing?.let { pair ->
            val newPair = Pair(transform(pair.first), pair.second)
            val updated = devicesSubject.blockingFirst().toMutableList()
                .replaceMatching(newPair) { it?.first == pair.first }
            devicesSubject.accept(updated)
        }
    }

    fun observeState(): Observable<Pair<SensorDevice, Boolean>> {
        // Consecutive identical pairs are dropped before reaching subscribers.
        return stateSubject.hide().distinctUntilChanged()
    }

    fun observeDevices(): Observable<List<Pair<SensorDevice, Boolean>>> {
        return devicesSubject.hide()
    }

    /**
     * Keeps only NamedDevice items from each upstream list for the CHEST_CLIP_2 model and emits
     * them as a set, collecting upstream on the IO dispatcher.
     */
    fun observeChestClips(): Flow<Set<NamedDevice>> {
        return CalraZoFlow(
            ixtaRenRepositoryDataProvider.observeDevices(
                listOf(
                    ProductModel.CHEST_CLIP_2
                )
            )
        )
            .flowOn(Dispatchers.IO)
    }

    fun getDevice(macAddress: String): SensorDevice? {
        return sensorDeviceDao.getDevice(macAddress)
    }

    /**
     * Each repository list becomes a set, so duplicate entries collapse; collection runs on IO and
     * is exposed as an Observable.
     */
    fun observeDeviceList(): Observable<Set<SensorDevice>> {
        return DeviceFlow(sensorDeviceDao.getDevices())
            .flowOn(Dispatchers.IO)
            .asObservable()
    }

    fun registerDevice(sensorDevice: SensorDevice) {
        // Insert and the connected event happen only for an unknown address; a repeat call is a
        // no-op.
        if (!sensorDeviceDao.hasDevice(sensorDevice.macAddress)) {
            sensorDeviceDao.insertDevice(sensorDevice)
            eventForwarder.onDeviceConnected(sensorDevice)
        }
    }

    fun setDeviceOnline(obdDevice: SensorDevice) {
        setOnlineState(obdDevice, true)
    }

    fun setDeviceOffline(obdDevice: SensorDevice) {
        setOnlineState(obdDevice, false)
    }

    fun removeDevice(sensorDevice: SensorDevice) {
        // Deletes without checking and sends the disconnected event even if the device was not
        // stored.
        sensorDeviceDao.deleteDevice(sensorDevice)
        eventForwarder.onDeviceDisconnected(sensorDevice)
    }

    @Synchronized
    fun assignDeviceType(macAddress: String, deviceType: DeviceType, index: Int) {
        // The index goes into the in-memory copy's firmwareVersion before the repository gets the
        // same index and type.
        updateDevice(macAddress) { it.copy(physicalDeviceType = deviceType, firmwareVersion = index) }
        sensorDeviceDao.registerDevice(macAddress, index, deviceType)
    }

    @Synchronized
    fun updateDeviceInfo(obdDevice: SensorDevice) {
        updateDevice(obdDevice.macAddress) { obdDevice }
        sensorDeviceDao.updateDevice(obdDevice)
    }

    /**
     * Flow implementation for CalraZo devices.
     */
    private class CalraZoFlow(
        private val upstream: Flow<List<*>>
    ) : Flow<Set<NamedDevice>> {
        override suspend fun collect(collector: FlowCollector<Set<NamedDevice>>) {
            upstream.collect(CalraZoFilter(collector))
        }

        private class CalraZoFilter(
            private val collector: FlowCollector<Set<NamedDevice>>
        ) : FlowCollector<List<*>> {
            override suspend fun emit(value: List<*>) {
                // Elements of other types are dropped; if none remain, an empty set is still
                // emitted.
                val named = value.filterIsInstance<NamedDevice>()
                collector.emit(named.toSet())
            }
        }
    }

    /**
     * Flow implementation for sensor devices.
     */
    private class DeviceFlow(
        private val upstream: Flow<List<SensorDevice>>
    ) : Flow<Set<SensorDevice>> {
        override suspend fun collect(collector: FlowCollector<Set<SensorDevice>>) {
            upstream.collect(DeviceSetCollector(collector))
        }

        private class DeviceSetCollector(
            private val collector: FlowCollector<Set<SensorDevice>>
        ) : FlowCollector<List<SensorDevice>> {
            override suspend fun emit(value: List<SensorDevice>) {
                collector.emit(value.toSet())
            }
        }
    }
}
