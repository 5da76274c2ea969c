/*
 * Sets how a device is located and then connected: searching yields either scan results or a
 * device to connect to without scanning, and connect opens the link.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable

interface AutoconnectConnector {

    /**
     * A Scanned result is connected to only if its scan says it is connectable; a PassiveSearching
     * device is connected to at once.
     */
    sealed class SearchingResult {
        data class Scanned(val scanResult: ScanResult) : SearchingResult()
        data class PassiveSearching(val rxBleDevice: RxBleDevice) : SearchingResult()
    }

    fun searching(deviceIdentifier: DeviceIdentifier): Observable<SearchingResult>

    fun connect(bleDevice: RxBleDevice): Observable<RxBleConnection>

}
