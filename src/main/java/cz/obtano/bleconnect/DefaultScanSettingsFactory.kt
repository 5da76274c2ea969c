/*
 * Builds the Android scan settings for each scanning mode. The first three modes differ only in
 * scan mode.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanSettings

class DefaultScanSettingsFactory : ScanSettingsFactory {
    override fun createSpeedMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(
                ScanSettings.SCAN_MODE_LOW_LATENCY
            )
            .build()

    override fun createBalancedMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(
                ScanSettings.SCAN_MODE_BALANCED
            )
            .build()

    override fun createPowerSavingMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(
                ScanSettings.SCAN_MODE_LOW_POWER
            )
            .build()

    /**
     * It uses the same low-power mode as power saving, but it calls back only for the first
     * advertisement that matches the filter.
     */
    override fun createAutoConnectSavingMode(): ScanSettings =
        ScanSettings.Builder()
            .setScanMode(
                ScanSettings.SCAN_MODE_LOW_POWER
            )
            .setCallbackType(
                ScanSettings.CALLBACK_TYPE_FIRST_MATCH
            )
            .build()
}
