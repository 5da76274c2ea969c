/*
 * When subscribed, passes the configured sensor device to the store's registerDevice.
 */
package sensor.usecase

import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.rxjava3.core.Completable

class RemoveObdDevice(
    private val sensorDeviceStore: SensorDeviceManager
) : ErrorLoggingCompletable() {
    private lateinit var obdDevice: SensorDevice

    override fun upstream(): Completable {
        // The device is captured when the Completable is built, so a later withObdDevice call
        // doesn't affect an existing Completable.
        val device = obdDevice
        return Completable.fromCallable {
            sensorDeviceStore.registerDevice(device)
        }
    }

    fun withObdDevice(obdDevice: SensorDevice): RemoveObdDevice {
        this.obdDevice = obdDevice

        return this
    }
}
