/*
 * Finds a device by actively scanning in speed mode and keeping results whose MAC address matches,
 * then connects to it directly and gives up after ten seconds.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ActiveScanningAutoconnectConnector(private val bluetoothScanner: BluetoothScanner) :
    AutoconnectConnector {

    override fun connect(bleDevice: RxBleDevice): Observable<RxBleConnection> {
        // ambWith follows whichever source signals first: if the connection emits within 10 s the
        // timer is dropped, otherwise the stream fails with ConnectionTimeoutError.
        val timeout = Observable.timer(10, TimeUnit.SECONDS)
        return bleDevice.establishConnection(false)
            .ambWith(timeout.flatMap {
                Observable.error<RxBleConnection>(
                    BluetoothDeviceConnectionManager.ConnectionTimeoutError(),
                )
            })
    }

    override fun searching(deviceIdentifier: DeviceIdentifier): Observable<AutoconnectConnector.SearchingResult> {
        // Every matching advertisement is emitted, repeats included; the caller picks the first
        // connectable one.
        return bluetoothScanner.getSubscription(BluetoothScanningMode.SPEED)
            .filter { deviceIdentifier.macAddress == it.bleDevice.macAddress }
            .map { AutoconnectConnector.SearchingResult.Scanned(it) }
    }
}
