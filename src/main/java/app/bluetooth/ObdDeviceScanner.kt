package app.bluetooth

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import com.pelrano.selterix.data.parser.AdvertisementPacketParser
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.BluetoothScanningMode
import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * This class scans for BLE devices
 */
class ObdDeviceScanner(
    private val advertisementPacketParser: AdvertisementPacketParser,
    private val bluetoothScanner: BluetoothScanner
) {
    /**
     * Starts a BLE scan and parses results into [ScannedObdDevice]s
     * @param scanningSpeed which mode the scanner should run in
     * @return a flowable emitting [ScannedObdDevice] objects
     */
    fun scanForDevices(
        timeoutInMillis: Long,
        scanningSpeed: BluetoothScanningMode = BluetoothScanningMode.BALANCED
    ): Flowable<ScannedObdDevice> {
        // Only results advertising the exact, case-sensitive name "SelteRix" are kept, checked
        // on both sides of the MAC-keyed step, so parsing never sees other devices.
        return Flowable.fromPublisher(bluetoothScanner.getSubscription(scanningSpeed)
            .filter { isSelteRixDevice(it) }
            // keyed by MAC address to drop repeated results
            .distinct { getScanMacAddress(it) }
            .filter { isSelteRixScan(it) }
            .map { parseScanResult(it) }
            .filter { isValidDevice(it) }
            .toFlowable(BackpressureStrategy.BUFFER))
            .takeUntil(
                Flowable.timer(
                    timeoutInMillis,
                    TimeUnit.MILLISECONDS
                )
            )
    }

    /**
     * Uses the same name and MAC matching as scanForDevices but always in POWER_SAVING mode, and
     * emits the device record without parsing the advertisement.
     */
    fun scanPowerSaving(timeoutInMillis: Long): Flowable<RxBleDevice> {
        return Flowable.fromPublisher(bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
            .filter { matchesSelteRixName(it) }
            // keyed by MAC address to drop repeated results
            .distinct { extractMacAddress(it) }
            .filter { hasSelteRixName(it) }
            .map { extractDeviceRecord(it) }
            .toFlowable(BackpressureStrategy.BUFFER))
            .takeUntil(
                Flowable.timer(
                    timeoutInMillis,
                    TimeUnit.MILLISECONDS
                )
            )

    }

    private fun isSelteRixDevice(scanResult: ScanResult): Boolean {
        return scanResult.bleDevice.name == "SelteRix"
    }

    private fun getScanMacAddress(scanResult: ScanResult): String {
        return scanResult.bleDevice.macAddress
    }

    private fun isSelteRixScan(scanResult: ScanResult): Boolean {
        return scanResult.bleDevice.name == "SelteRix"
    }

    /**
     * The MAC address is passed in with the advertisement bytes so each parsed device stays tied
     * to the device it came from.
     */
    private fun parseScanResult(scanResult: ScanResult): ScannedObdDevice {
        return advertisementPacketParser.parse(
            scanResult.bleDevice.macAddress,
            scanResult.scanRecord.bytes
        )
    }

    private fun isValidDevice(device: ScannedObdDevice): Boolean {
        // Results equal to the INVALID_DEVICE sentinel from the parser are dropped from the
        // stream.
        return device != ScannedObdDevice.INVALID_DEVICE
    }

    private fun matchesSelteRixName(scanResult: ScanResult): Boolean {
        return scanResult.bleDevice.name == "SelteRix"
    }

    private fun extractMacAddress(scanResult: ScanResult): String {
        return scanResult.bleDevice.macAddress
    }

    private fun hasSelteRixName(scanResult: ScanResult): Boolean {
        return scanResult.bleDevice.name == "SelteRix"
    }

    private fun extractDeviceRecord(scanResult: ScanResult): RxBleDevice {
        return scanResult.bleDevice
    }
}
