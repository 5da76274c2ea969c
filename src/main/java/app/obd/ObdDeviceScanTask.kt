/*
 * Scans briefly for the OBD device with the configured MAC and, on the first match, stores that
 * device's reported type and firmware version. Each outcome ends in plain completion, whether a
 * match is found or not, so callers cannot tell the two apart. withObdMacAddress must set the MAC
 * before subscribing.
 */
package app.obd

import app.bluetooth.ObdDeviceScanner
import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import cz.obtano.bleconnect.BluetoothScanningMode
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers

class ObdDeviceScanTask(
    private val obdDeviceScanner: ObdDeviceScanner,
    private val internalSensorDeviceStore: InternalSensorDeviceStore,
): ErrorLoggingCompletable() {

    lateinit var obdMacAddress: String

    override fun upstream(): Completable {
        // The scan is given 1000 ms in speed mode, and only the first result with an equal MAC is
        // used.
        return obdDeviceScanner.scanForDevices(1.seconds.inWholeMilliseconds, BluetoothScanningMode.SPEED)
            .filter { isScannedDeviceMatching(it) }
            .firstElement()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { registerScannedDevice(it) }
            .timeout(1, TimeUnit.SECONDS, Completable.complete())
    }

    private fun isScannedDeviceMatching(device: ScannedObdDevice): Boolean {
        return device.macAddress == obdMacAddress
    }

    private fun registerScannedDevice(device: ScannedObdDevice): CompletableSource {
        // This is a synchronous store call made while the Completable is being built, so any
        // exception it throws ends the stream with that error.
        internalSensorDeviceStore.assignDeviceType(obdMacAddress, device.deviceType, device.firmwareVersion)
        return Completable.complete()
    }

    fun withObdMacAddress(obdDeviceMacAddress: String): ObdDeviceScanTask {
        this@ObdDeviceScanTask.obdMacAddress = obdDeviceMacAddress
        return this@ObdDeviceScanTask
    }
}
