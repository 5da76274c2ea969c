/*
 * Builds a Completable that has the connector run an action on the Bluetooth binder, passing the
 * stored MAC address and delay to setTimeout. withMacAddressAndDelay must run before subscribing,
 * because upstream reads both fields and an unset lateinit macAddress throws.
 */
package app.obd

import app.rx.ErrorLoggingCompletable
import app.ui.base.SelteRixConnector
import bluetooth.binder.InternalBluetoothBinder
import io.reactivex.rxjava3.core.Completable

class CalraZoDisconnectTask internal constructor(
    private val selteRixService: SelteRixConnector,
): ErrorLoggingCompletable() {

    private lateinit var macAddress: String
    /**
     * Stays 0 unless withMacAddressAndDelay sets it.
     */
    private var delayMillis: Long = 0

    override fun upstream(): Completable {
        return selteRixService.execute("Temporary disconnect SS2 chest clip") {
            disconnectCalraZo(it)
        }
    }

    private fun disconnectCalraZo(it: InternalBluetoothBinder) {
        it.setTimeout(macAddress, delayMillis)
    }

    fun withMacAddressAndDelay(macAddress: String, delayMillis: Long): CalraZoDisconnectTask {
        this.macAddress = macAddress
        this.delayMillis = delayMillis
        return this
    }
}
