/*
 * Scans for a BLE device whose MAC address equals the configured one and calls removeBond on the
 * first match, all exposed as a completable. configure must run before upstream, because upstream
 * reads the lateinit MAC and the timeout at the moment it builds the chain.
 */
package app.obd

import app.bluetooth.ObdDeviceScanner
import app.rx.ErrorLoggingCompletable
import cz.obtano.bleconnect.removeBond
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import java.util.concurrent.TimeUnit

class RemoveBondTask(private val scanner: ObdDeviceScanner) : ErrorLoggingCompletable() {
    private lateinit var deviceMac: String
    private var timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS
    companion object {
        private const val DEFAULT_TIMEOUT_MILLIS = 20000L
    }

    /**
     * Only the first matching device is used. Completion is held back one second after the bond
     * call, while errors pass through without that delay.
     */
    override fun upstream(): Completable =
        scanner.scanPowerSaving(timeoutMillis)
            .filter(::matchesDeviceMac)
            .take(1)
            .toObservable()
            .flatMapCompletable(::removeBondCompletable)
            .delay(1000, TimeUnit.MILLISECONDS)

    private fun matchesDeviceMac(it: RxBleDevice) = it.macAddress == deviceMac

    private fun removeBondCompletable(it: RxBleDevice): CompletableSource = Completable.fromAction { removeBondSync(it) }

    private fun removeBondSync(it: RxBleDevice) {
        val bluetoothDevice = it.bluetoothDevice
        bluetoothDevice.removeBond()
    }

    fun configure(deviceMac: String, timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS): RemoveBondTask {
        this.timeoutMillis = timeoutMillis
        this.deviceMac = deviceMac
        return this
    }
}
