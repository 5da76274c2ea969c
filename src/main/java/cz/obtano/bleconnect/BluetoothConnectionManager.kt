/*
 * Reports per-device connection status that follows the Bluetooth adapter's state. While the
 * adapter is READY it hands over to the shared per-device manager; in any other state it reports
 * Disconnected. switchMap disposes the previous inner stream on every state change, so leaving
 * READY drops the attempt or link, and returning to READY starts a new one.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Observable

class BluetoothConnectionManager internal constructor(
    private val bluetoothClient: RxBleClient,
    private val autoconnectConnector: AutoconnectConnector,
    private val connectionWatcher: ConnectionWatcher,
) {

    private val bluetoothDeviceConnectionManager = BluetoothDeviceConnectionManager()

    // State changes, prefixed with the current state
    private fun createBleStateObservable(): Observable<RxBleClient.State> {
        // distinctUntilChanged keeps a repeated state, such as READY both as start value and as a
        // change, from making switchMap restart the connection.
        return bluetoothClient.observeStateChanges()
            .startWith(bluetoothClient.state)
            .distinctUntilChanged()
    }

    /**
     * Only forgets cached per-device streams; ones already subscribed keep running.
     */
    fun destroy() {
        bluetoothDeviceConnectionManager.destroy()
    }

    fun observeConnection(device: DeviceIdentifier): Observable<DeviceConnection> {
        return createBleStateObservable()
            .switchMap {
                if (it == RxBleClient.State.READY) {
                    bluetoothDeviceConnectionManager.observeConnection(
                        device,
                        autoconnectConnector,
                        connectionWatcher,
                    )
                } else {
                    Observable.just<DeviceConnection>(DeviceConnection.Disconnected(device))
                }
            }
    }
}
