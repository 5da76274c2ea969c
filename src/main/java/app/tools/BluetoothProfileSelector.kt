/*
 * Chooses Bluetooth connection settings based on whether DeviceRecognizer lists the phone model;
 * the profile is rebuilt on every read.
 */
package app.tools

import java.util.concurrent.atomic.AtomicBoolean

class BluetoothProfileSelector(
    private val deviceRecognizer: DeviceRecognizer
) {

    var enabled: AtomicBoolean = AtomicBoolean(true)
        private set

    val bluetoothProfile: BluetoothProfile
        get() = if (deviceRecognizer.isListedModel) {
            BluetoothProfile(
                connectionTimeOutMillis = 30_000L,
                minimalAcceptedObdRSSILevel = -80
            )
        } else {
            BluetoothProfile(
                connectionTimeOutMillis = 30_000L,
                minimalAcceptedObdRSSILevel = -76
            )
        }

    data class BluetoothProfile(
        val connectionTimeOutMillis: Long,
        val minimalAcceptedObdRSSILevel: Int
    )

    companion object {
        const val MAX_RETRIES = 8
    }
}
