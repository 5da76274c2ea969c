package sensor.usecase

import app.rx.ErrorLoggingCompletable
import ble.connection.active.DeviceConnection
import io.reactivex.Completable

/**
 * Disposes of the OBD adapter connections.
 */
class DisconnectObdAdapter(
    private val obdBluetoothAdapter: DeviceConnection
) : ErrorLoggingCompletable() {
    /**
     * Runs only on subscription and disposes every adapter connection, not a single device.
     */
    override fun upstream(): Completable = Completable.fromAction {
        obdBluetoothAdapter.disposeAll()
    }
}
