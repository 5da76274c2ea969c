/*
 * Wraps the Bluetooth-enabling launcher as a FetchSource for its prerequisite.
 */
package app.prerequisites2

import androidx.activity.result.ActivityResultLauncher

data class BluetoothLauncher(
    val enableBluetooth: ActivityResultLauncher<Unit>,
) : FetchSource
