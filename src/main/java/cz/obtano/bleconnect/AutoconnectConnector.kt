package cz.obtano.bleconnect

import Ne.RxBleConnection
import Ne.RxBleDevice
import Xe.ScanResult
import tf.Observable

interface AutoconnectConnector {

    /**
     * Scanned carries a result still to be checked; PassiveSearching gives a device to connect to
     * directly.
     */
    sealed class SearchingResult {
        data class Scanned(val scanResult: ScanResult) : SearchingResult()
        data class PassiveSearching(val rxBleDevice: RxBleDevice) : SearchingResult()
    }

    fun searching(deviceIdentifier: DeviceIdentifier): Observable<SearchingResult>

    fun connect(bleDevice: RxBleDevice): Observable<RxBleConnection>

}
