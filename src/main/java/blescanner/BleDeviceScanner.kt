/*
 * Scans for Bluetooth LE devices whose manufacturer data matches the given filters, and exposes
 * them as a flow of device lists that grow as results arrive. observeSensors checks the adapter
 * and permissions, then starts a balanced-mode scan. It wraps the result flow so that each result
 * goes to an aggregator, and the aggregator's current list is emitted. The companion provides two
 * fixed patterns and a per-call bitmask filter.
 */
package blescanner

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import com.pelrano.selterix.libs.evrero.blesdk.exception.BluetoothDisabledException
import com.pelrano.selterix.libs.evrero.blesdk.exception.BluetoothNotAvailableException
import com.pelrano.selterix.libs.evrero.blesdk.exception.MissingPermissionException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.ServerDevice
import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanMode
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScannerSettings
import no.nordicsemi.android.kotlin.ble.core.scanner.FilteredManufacturerData
import no.nordicsemi.android.kotlin.ble.scanner.BleScanner
import no.nordicsemi.android.kotlin.ble.scanner.aggregator.BleScanResultAggregator
import sensor.mapping.SensorCatalog

class BleDeviceScanner(
    private val context: Context,
    private val bluetoothManager: BluetoothManager,
) : SensorCatalog {

    private val scanner = BleScanner(context)

    companion object {

        // With createPattern's mask, this matches any payload that starts with 0x41 and ends with
        // 0x01, whatever the middle two bytes are. For example, 41 7A 33 01 matches.
        private val firstFilter = BleScanFilter(
            manufacturerData = createPattern(DataByteArray.from(0x41, 0x00, 0x00, 0x01))
        )
        // Same shape as firstFilter, but the last byte must be 0x02, so the two fixed filters
        // never match the same payload.
        private val secondFilter = BleScanFilter(
            manufacturerData = createPattern(DataByteArray.from(0x41, 0x00, 0x00, 0x02))
        )

        fun getFirstFilter() = firstFilter

        fun getSecondFilter() = secondFilter

        // Matches the first and last byte of the manufacturer data only
        private fun createPattern(data: DataByteArray): FilteredManufacturerData = FilteredManufacturerData(
            0x04C5,
            data,
            DataByteArray.from(-1, 0x00, 0x00, -1)
        )

        // Data and mask are the same bytes, so a payload matches when its first byte has every bit
        // of f set, its second byte is ignored, and its third byte has bit 0x20 set. For f = 0x41,
        // a first byte of 0x43 matches but 0x40 does not. With f = 0, the first byte is not
        // checked.
        fun filtersFor(f: Byte): List<BleScanFilter> {
            val data = DataByteArray.from(f, 0x00, 0x20)
            val mask = DataByteArray.from(f, 0x00, 0x20)
            return listOf(
                BleScanFilter(
                    manufacturerData = FilteredManufacturerData(
                        0x04C5, // 1221
                        data,
                        mask
                    )
                )
            )
        }

        // Filters in a scan list are alternatives, so a device matching either fixed pattern is
        // reported.
        fun defaultFilters() = listOf(getFirstFilter(), getSecondFilter())
    }

    override fun observeSensors(
        filters: List<BleScanFilter>
    ): Flow<List<ServerDevice>> {
        // Runs when observeSensors is called, not when the flow is collected. A missing adapter,
        // disabled Bluetooth or a missing permission therefore throws before any flow is returned.
        ensureBluetoothReady()

        // Each call gets its own aggregator, so devices seen by one returned flow never appear in
        // another call's lists.
        val aggregator = BleScanResultAggregator()
        val scanFlow = scanner.scan(
            filters,
            BleScannerSettings(BleScanMode.SCAN_MODE_BALANCED, includeStoredBondedDevices = false)
        )

        return AggregatingFlow(scanFlow, aggregator)
    }

    // Turns every scan result into the aggregated list of devices seen so far
    private class AggregatingFlow(
        private val source: Flow<BleScanResult>,
        private val aggregator: BleScanResultAggregator
    ) : Flow<List<ServerDevice>> {

        override suspend fun collect(collector: FlowCollector<List<ServerDevice>>) {
            source.collect(AggregatingCollector(collector, aggregator))
        }

        private class AggregatingCollector(
            private val downstream: FlowCollector<List<ServerDevice>>,
            private val aggregator: BleScanResultAggregator
        ) : FlowCollector<BleScanResult> {

            override suspend fun emit(value: BleScanResult) {
                // The full accumulated list is emitted on every scan result, even when no new
                // device was added.
                downstream.emit(aggregator.aggregateDevices(value))
            }
        }
    }

    @Throws(
        BluetoothNotAvailableException::class,
        BluetoothDisabledException::class,
        MissingPermissionException::class,
    )
    private fun ensureBluetoothReady() {

        val adapter = bluetoothManager.adapter ?: throw BluetoothNotAvailableException()

        if (!adapter.isEnabled) {
            throw BluetoothDisabledException()
        }

        val hasScan = context.checkSelfPermission(
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED

        val hasConnect = context.checkSelfPermission(
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

        // Both permissions are required, and a missing one of either kind raises the same
        // exception, so the caller cannot tell which one was denied.
        if (!hasScan || !hasConnect) throw MissingPermissionException()
    }
}
