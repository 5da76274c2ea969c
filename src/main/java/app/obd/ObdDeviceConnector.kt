/*
 * Reads one summary from the configured OBD device and exposes it as an Observable. withObdDevice
 * must be called before subscribing.
 */
package app.obd

import app.rx.ErrorLoggingObservable
import app.bluetooth.ObdData
import ble.SensorDeviceManager
import com.pelrano.selterix.data.model.db.SensorDevice
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

class ObdDeviceConnector internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager
): ErrorLoggingObservable<ObdData>() {

    private lateinit var obdDevice: SensorDevice

    override fun upstream(): Observable<ObdData> {
        // If no summary arrives within 4 seconds, the stream fails with a timeout error.
        return Observable.fromPublisher(obdBluetoothAdapter.readDeviceSummary(obdDevice)
            .timeout(4, TimeUnit.SECONDS).toFlowable())
    }

    fun withObdDevice(obdDevice: SensorDevice): ObdDeviceConnector {
        this.obdDevice = obdDevice
        return this
    }
}
