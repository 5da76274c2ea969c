package app.bluetooth

import Ne.P_2
import Xe.f_2
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import com.pelrano.selterix.data.parser.AdvertisementPacketParser
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.BluetoothScanningMode
import java.util.concurrent.TimeUnit
import tf.a_2
import tf.i_2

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
    ): i_2<ScannedObdDevice> {
        // Only results advertising the exact, case-sensitive name "SelteRix" are kept, checked
        // on both sides of the MAC-keyed step, so parsing never sees other devices.
        return bluetoothScanner.getSubscription(scanningSpeed)
            .Z { isSelteRixDevice(it) }
            // keyed by MAC address to drop repeated results
            .F { getScanMacAddress(it) }
            .Z { isSelteRixScan(it) }
            .w0 { parseScanResult(it) }
            .Z { isValidDevice(it) }
            .s1(a_2.BUFFER)
            .Z(
                i_2.a0(
                    timeoutInMillis,
                    TimeUnit.MILLISECONDS
                )
            )
    }

    /**
     * Uses the same name and MAC matching as scanForDevices but always in POWER_SAVING mode, and
     * emits the device record without parsing the advertisement.
     */
    fun scanPowerSaving(timeoutInMillis: Long): i_2<P_2> {
        return bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
            .Z { matchesSelteRixName(it) }
            // keyed by MAC address to drop repeated results
            .F { extractMacAddress(it) }
            .Z { hasSelteRixName(it) }
            .w0 { extractDeviceRecord(it) }
            .s1(a_2.BUFFER)
            .Z(
                i_2.a0(
                    timeoutInMillis,
                    TimeUnit.MILLISECONDS
                )
            )

    }

    private fun isSelteRixDevice(scanResult: f_2): Boolean {
        return scanResult.a().name == "SelteRix"
    }

    private fun getScanMacAddress(scanResult: f_2): String {
        return scanResult.a().macAddress
    }

    private fun isSelteRixScan(scanResult: f_2): Boolean {
        return scanResult.a().name == "SelteRix"
    }

    /**
     * The MAC address is passed in with the advertisement bytes so each parsed device stays tied
     * to the device it came from.
     */
    private fun parseScanResult(scanResult: f_2): ScannedObdDevice {
        return advertisementPacketParser.parse(
            scanResult.a().macAddress,
            scanResult.c().a()
        )
    }

    private fun isValidDevice(device: ScannedObdDevice): Boolean {
        // Results equal to the INVALID_DEVICE sentinel from the parser are dropped from the
        // stream.
        return device != ScannedObdDevice.INVALID_DEVICE
    }

    private fun matchesSelteRixName(scanResult: f_2): Boolean {
        return scanResult.a().name == "SelteRix"
    }

    private fun extractMacAddress(scanResult: f_2): String {
        return scanResult.a().macAddress
    }

    private fun hasSelteRixName(scanResult: f_2): Boolean {
        return scanResult.a().name == "SelteRix"
    }

    private fun extractDeviceRecord(scanResult: f_2): P_2 {
        return scanResult.a()
    }
}
