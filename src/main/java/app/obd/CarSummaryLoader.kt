package app.obd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlowable
import Sf.Flowables
import app.bluetooth.ObdDeviceSummary
import app.device3.SensorDeviceListener
import app.obd.sync.CarDetailRelay
import app.obd.sync.InternalSensorDeviceStore
import app.obd.sync.ObdDataProcessor
import app.rx.ErrorLoggingFlowable
import ble.connection.active.SensorDeviceManager
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class CarSummaryLoader internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager,
    private val internalBluetoothCarStore: ObdDataProcessor,
    private val internalSensorDeviceStore: InternalSensorDeviceStore,
    private val eventForwarder: SensorDeviceListener,
    private val carDetailStore: CarDetailRelay,
) : ErrorLoggingFlowable<Pair<Car, List<ObdCalraZo>>>() {
    private lateinit var obdDevice: SensorDevice

    override fun upstream(): Flowable<Pair<Car, List<ObdCalraZo>>> {
        // Copied to a local so this stream keeps the device set now, even if withObdDevice is
        // called again later.
        val obdDevice = this.obdDevice
        val obdDeviceSummarySource = obdBluetoothAdapter.connectDevice(obdDevice)
            .toFlowable(BackpressureStrategy.LATEST)

        val calraZoSource = internalSensorDeviceStore.observeChestClips()
                .distinctUntilChanged()
                .asFlowable(Dispatchers.IO)

        // switchMap drops the previous lookup on every list change. A list without this device
        // emits nothing, so combineLatest keeps the last match.
        val deviceListSource = internalSensorDeviceStore.observeDeviceList()
            .switchMap { obdDevices -> findMatchingDevice(obdDevice, obdDevices) }
            .toFlowable(BackpressureStrategy.LATEST)

        // Emits nothing until all three sources have emitted once, then recombines whenever any of
        // them changes.
        return Flowables
            .combineLatest(
                obdDeviceSummarySource,
                calraZoSource,
                deviceListSource,
            )
            .map { combinedData -> combineCarSummary(combinedData) }
            .doOnNext { summary -> forwardSummary(summary) }
            .map { summary: ObdSystemSummaryMessage -> summary.car to summary.chestClips }
    }

    fun withObdDevice(obdDevice: SensorDevice): CarSummaryLoader {
        this.obdDevice = obdDevice
        return this
    }

    private fun findMatchingDevice(obdDevice: SensorDevice, obdDevices: Set<SensorDevice>): Observable<SensorDevice> {
        val sensorDevice = obdDevices.find { d -> d.macAddress == obdDevice.macAddress }
            ?: return Observable.empty()
        return Observable.just(sensorDevice)
    }

    private fun combineCarSummary(combined: Triple<ObdDeviceSummary, Set<ObdCalraZo>, SensorDevice>): ObdSystemSummaryMessage {
        val (summary, set, device) = combined
        val (car, list) = internalBluetoothCarStore.processObdData(device, summary, set)
        return ObdSystemSummaryMessage(car, list, device, summary.isUpdate)
    }

    private fun forwardSummary(summary: ObdSystemSummaryMessage) {
        val (car, list, device, update) = summary
        // A full summary also forwards the stored car type; an update forwards only the
        // measurements.
        if (!update) {
            val detail = carDetailStore.getCarDetail(device.macAddress)
            eventForwarder.onSensorData(device, list, car, detail?.carType)
        } else {
            eventForwarder.onMeasurements(device, list, car)
        }
    }
}
