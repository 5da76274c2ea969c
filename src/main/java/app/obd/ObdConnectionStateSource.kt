/*
 * Exposes the adapter's Bluetooth client state stream as a Flowable under the error-logging base
 * class, and keeps no state of its own.
 */
package app.obd

import app.rx.ErrorLoggingFlowable
import ble.SensorDeviceManager
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.rxjava3.core.Flowable

class ObdConnectionStateSource internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager
): ErrorLoggingFlowable<RxBleClient.State>() {

    override fun upstream(): Flowable<RxBleClient.State> {
        return Flowable.fromPublisher(obdBluetoothAdapter.observeStateFlowable())
    }
}
