package app.obd

import app.rx.ErrorLoggingObservable
import ble.connection.active.SensorDeviceManager
import com.pelrano.selterix.data.model.db.SensorDevice
import java.util.concurrent.TimeUnit
import io.reactivex.Single

class ObdDeviceConnector internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager
): ErrorLoggingObservable<Any>() {

    private lateinit var obdDevice: SensorDevice

    override fun upstream(): Single<Any> {
        // Errors if no summary arrives within four seconds. obdDevice must first be set through
        // withObdDevice.
        return obdBluetoothAdapter.readDeviceSummary(obdDevice)
            .timeout(4, TimeUnit.SECONDS)
    }

    fun withObdDevice(obdDevice: SensorDevice): ObdDeviceConnector {
        this.obdDevice = obdDevice
        return this
    }
}
