package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Holds a connection open: it stays up for as long as the returned stream runs.
 */
interface ConnectionWatcher {
    fun watch(bleDevice: RxBleDevice, bleConnection: RxBleConnection): Observable<Unit>
}
