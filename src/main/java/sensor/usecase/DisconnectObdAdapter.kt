/*
 * When subscribed, disposes every connection held by the Bluetooth connection manager, without
 * consulting the device store.
 */
package sensor.usecase

import app.rx.ErrorLoggingCompletable
import ble.SensorDeviceManager as DeviceConnection
import io.reactivex.rxjava3.core.Completable

/**
 * Disposes of the OBD adapter connections.
 */
class DisconnectObdAdapter(
    private val obdBluetoothAdapter: DeviceConnection
) : ErrorLoggingCompletable() {
    override fun upstream(): Completable = Completable.fromAction {
        obdBluetoothAdapter.disposeAll()
    }
}
