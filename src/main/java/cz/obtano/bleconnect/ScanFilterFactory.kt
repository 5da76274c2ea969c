/*
 * Builds a BLE scan filter; as a fun interface, a lambda can implement it.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanFilter

fun interface ScanFilterFactory {
    fun create(): ScanFilter
}
