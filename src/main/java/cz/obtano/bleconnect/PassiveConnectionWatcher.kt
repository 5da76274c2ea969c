package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

class PassiveConnectionWatcher : ConnectionWatcher {

    /**
     * The values from bleDevice.observeConnectionStateChanges() are dropped, so the caller sees only that an emission
     * happened, as Unit.
     */
    override fun watch(bleDevice: RxBleDevice, bleConnection: RxBleConnection): Observable<Unit> {
        return bleDevice.observeConnectionStateChanges()
            .map { Unit }
    }
}
