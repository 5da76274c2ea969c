/*
 * Takes the current device set from the store's device-list stream as a single value. If that
 * stream completes without emitting, the Single fails with NoSuchElementException.
 */
package sensor.usecase

import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingSingle
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.rxjava3.core.Single

class GetFirstDevice(
    private val sensorDeviceStore: SensorDeviceManager,
) : ErrorLoggingSingle<Set<SensorDevice>>() {
    override fun upstream(): Single<Set<SensorDevice>> {
        return sensorDeviceStore.observeDeviceList()
            .firstOrError()
    }

    fun configure(): GetFirstDevice {
        return this
    }
}
