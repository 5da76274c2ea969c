/*
 * Streams a car and its chest-clip records for one OBD device by combining three inputs: live
 * device summaries, registered clips and the stored entry for that device. Each combined triple
 * goes to the data processor, which returns the car and clip list. The result is forwarded to the
 * listener as a side effect, and the pair is emitted. withObdDevice must be called before
 * subscribing.
 */
package app.obd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.asFlowable
import io.reactivex.rxjava3.kotlin.Flowables
import app.bluetooth.ObdData as ObdDeviceSummary
import app.device3.SensorDeviceListener
import app.obd.sync.CarDetailRelay
import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import app.obd.sync.ObdDataProcessor
import app.rx.ErrorLoggingFlowable
import ble.SensorDeviceManager
import com.pelrano.selterix.data.model.db.CalraZo as ObdCalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.SensorDevice
import family.NamedDevice
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

class CarSummaryLoader internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager,
    private val internalBluetoothCarStore: ObdDataProcessor,
    private val internalSensorDeviceStore: InternalSensorDeviceStore,
    private val eventForwarder: SensorDeviceListener,
    private val carDetailStore: CarDetailRelay,
) : ErrorLoggingFlowable<Pair<Car, List<ObdCalraZo>>>() {
    /**
     * Read once per upstream call, so changing it later does not affect a stream that has already
     * been built.
     */
    private lateinit var obdDevice: SensorDevice

    override fun upstream(): Flowable<Pair<Car, List<ObdCalraZo>>> {
        val obdDevice = this.obdDevice
        val obdDeviceSummarySource = Flowable.fromPublisher(obdBluetoothAdapter.connectDevice(obdDevice)
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST))

        // The parser matches registered clips by their own MAC only.
        val calraZoSource = internalSensorDeviceStore.observeChestClips()
                .distinctUntilChanged()
                .asFlowable(Dispatchers.IO)
                .map { clips -> clips.map { registeredClip(it, obdDevice) }.toSet() }

        // switchMap drops the lookup for any older device list when a new one arrives. If the
        // device is absent, the list yields nothing, so no output appears until the device is
        // present.
        val deviceListSource = internalSensorDeviceStore.observeDeviceList()
            .switchMap { obdDevices -> findMatchingDevice(obdDevice, obdDevices) }
            .toFlowable(BackpressureStrategy.LATEST)

        // combineLatest emits only after all three sources have produced at least one value. After
        // that, each new value from any source re-runs the whole chain with the latest values of
        // the other two.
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

    /**
     * Matches by MAC address only and returns an empty Observable when nothing matches, which
     * holds back combineLatest.
     */
    private fun findMatchingDevice(obdDevice: SensorDevice, obdDevices: Set<SensorDevice>): Observable<SensorDevice> {
        val sensorDevice = obdDevices.find { d -> d.macAddress == obdDevice.macAddress }
            ?: return Observable.empty()
        return Observable.just(sensorDevice)
    }

    /**
     * Every registered clip becomes a record with fixed default fields, the clip's own MAC and the
     * OBD device's MAC. Clips that map to equal records collapse into one entry of the Set.
     */
    private fun registeredClip(clip: NamedDevice, obdDevice: SensorDevice): ObdCalraZo =
        ObdCalraZo(false, 0, null, false, clip.macAddress.value, obdDevice.macAddress)

    private fun combineCarSummary(combined: Triple<ObdDeviceSummary, Set<ObdCalraZo>, SensorDevice>): ObdSystemSummaryMessage {
        val (summary, set, device) = combined
        val (car, list) = internalBluetoothCarStore.processObdData(device, summary, set)
        return ObdSystemSummaryMessage(car, list, device, summary.isUpdate)
    }

    /**
     * A summary that is not an update is forwarded with the car type from the stored detail, or
     * null when no detail exists. Update summaries go to onMeasurements without a type.
     */
    private fun forwardSummary(summary: ObdSystemSummaryMessage) {
        val (car, list, device, update) = summary
        if (!update) {
            val detail = carDetailStore.getCarDetail(device.macAddress)
            eventForwarder.onSensorData(device, list, car, detail?.carType)
        } else {
            eventForwarder.onMeasurements(device, list, car)
        }
    }
}
