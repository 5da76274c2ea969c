package cz.obtano.bleconnect

import Ne.H_2
import io.reactivex.Observable

class BluetoothConnectionManager internal constructor(
    private val bluetoothClient: H_2,
    private val autoconnectConnector: AutoconnectConnector,
    private val connectionWatcher: ConnectionWatcher,
) {

    private val bluetoothDeviceConnectionManager = BluetoothDeviceConnectionManager()

    // State changes, prefixed with the current state
    private fun createBleStateObservable(): Observable<H_2.a_2> {
        return bluetoothClient.d()
            .startWith(bluetoothClient.c())
            .distinctUntilChanged()
    }

    /**
     * Only clears the per-device cache, so existing subscribers keep their streams.
     */
    fun destroy() {
        bluetoothDeviceConnectionManager.destroy()
    }

    /**
     * Each adapter state change switches streams. READY subscribes to the shared device
     * connection; any other state drops it and reports Disconnected.
     */
    fun observeConnection(device: DeviceIdentifier): Observable<DeviceConnection> {
        return createBleStateObservable()
            .switchMap {
                if (it == H_2.a_2.READY) {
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
