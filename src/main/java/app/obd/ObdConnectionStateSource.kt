package app.obd

import app.rx.ErrorLoggingFlowable
import ble.connection.active.SensorDeviceManager
import io.reactivex.Flowable

class ObdConnectionStateSource internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager
): ErrorLoggingFlowable<BluetoothState>() {

    /**
     * Passes the adapter's state stream through unchanged.
     */
    override fun upstream(): Flowable<BluetoothState> {
        return obdBluetoothAdapter.observeStateFlowable()
    }
}
