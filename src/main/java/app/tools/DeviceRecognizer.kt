/*
 * Flags phone models named in DeviceModels.unsupportedModels and maps them to LOW dongle priority,
 * all others to NORMAL.
 */
package app.tools

import android.os.Build
import app.commands.DongleLevel
import config.DeviceModels

class DeviceRecognizer {

    val priority: DongleLevel
        get() = when (isListedModel) {
            true -> DongleLevel.LOW
            false -> DongleLevel.NORMAL
        }

    val isListedModel
        get() = DeviceModels.unsupportedModels.any {
            // Case-insensitive substring match, so an entry also matches longer model names that
            // contain it.
            Build.MODEL
                .contains(other = it, ignoreCase = true)
        }
}
