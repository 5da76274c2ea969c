/*
 * Builds BLE scan settings for each scanning mode: speed, balanced, power saving and auto-connect
 * saving.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanSettings

interface ScanSettingsFactory {
    fun createSpeedMode(): ScanSettings
    fun createBalancedMode(): ScanSettings
    fun createPowerSavingMode(): ScanSettings
    fun createAutoConnectSavingMode(): ScanSettings
}
