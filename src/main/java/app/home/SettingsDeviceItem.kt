package app.home

import app.soothing.mode.ProductClass
import family.DorraRixId

/**
 * One card of the settings products list: a family product or an OBD dongle.
 */
sealed interface SettingsDeviceItem {
    data class FamilyItem(
        val id: DorraRixId,
        val name: String,
        val imageUri: String,
        val productClass: ProductClass,
    ) : SettingsDeviceItem

    data class DongleItem(
        val identifier: String,
        val state: ConnectionState,
    ) : SettingsDeviceItem {
        enum class ConnectionState { Connected, Connecting, Disconnected }
    }
}
