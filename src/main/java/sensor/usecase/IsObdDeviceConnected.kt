/*
 * Emits whether one sensor device is connected, recomputed for each list of device and
 * connection-flag pairs from the store. Matching uses equality, so an absent device reads as
 * false. A stream error ends the stream with one false.
 */
package sensor.usecase

import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingObservable
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.rxjava3.core.Observable

class IsObdDeviceConnected(
    private val sensorDeviceStore: SensorDeviceManager,
) : ErrorLoggingObservable<Boolean>() {
    private lateinit var obdDevice: SensorDevice

    /**
     * obdDevice is read when upstream() is called, so withObdDevice must come first.
     */
    override fun upstream(): Observable<Boolean> {
        return obdDevice.let { device ->
            sensorDeviceStore.observeDevices()
                .map { statuses ->
                    statuses.firstOrNull { (sensorDevice, _) ->
                        sensorDevice == device
                    }?.second ?: false
                }
                .onErrorReturnItem(false)
        }
    }

    fun withObdDevice(obdDevice: SensorDevice): IsObdDeviceConnected {
        this.obdDevice = obdDevice

        return this
    }
}
