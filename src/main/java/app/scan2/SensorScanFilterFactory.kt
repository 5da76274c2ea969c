/*
 * Supplies a BLE scan filter on manufacturer ID 0x4c5 with an empty data pattern; the 0xffff mask
 * leaves that ID unchanged.
 */
package app.scan2

import com.polidea.rxandroidble2.scan.ScanFilter
import cz.obtano.bleconnect.ScanFilterFactory

class SensorScanFilterFactory : ScanFilterFactory {

    override fun create(): ScanFilter = ScanFilter.Builder()
        .setManufacturerData((0xffff and 0x4c5), byteArrayOf())
        .build()
}
