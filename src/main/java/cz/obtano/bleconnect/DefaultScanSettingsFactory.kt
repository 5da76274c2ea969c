package cz.obtano.bleconnect

import com.polidea.rxandroidble2.scan.ScanSettings

class DefaultScanSettingsFactory : ScanSettingsFactory {
    override fun createSpeedMode(): ScanSettings =
        ScanSettings.Builder()
            .d(
                ScanSettings.SCAN_MODE_LOW_LATENCY
            )
            .a()

    override fun createBalancedMode(): ScanSettings =
        ScanSettings.Builder()
            .d(
                ScanSettings.SCAN_MODE_BALANCED
            )
            .a()

    override fun createPowerSavingMode(): ScanSettings =
        ScanSettings.Builder()
            .d(
                ScanSettings.SCAN_MODE_LOW_POWER
            )
            .a()

    /**
     * Low power like createPowerSavingMode, but with CALLBACK_TYPE_FIRST_MATCH, so a device is
     * reported when first matched rather than for every advertisement.
     */
    override fun createAutoConnectSavingMode(): ScanSettings =
        ScanSettings.Builder()
            .d(
                ScanSettings.SCAN_MODE_LOW_POWER
            )
            .c(
                ScanSettings.CALLBACK_TYPE_FIRST_MATCH
            )
            .a()
}
