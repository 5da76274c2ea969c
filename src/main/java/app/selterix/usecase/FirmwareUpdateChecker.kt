/*
 * Waits until the observed settings state has at least one active dongle, limited to one MAC
 * address if given. It then checks those dongles in list order for a firmware update. It returns
 * the first update found, with the dongle's identifier, region and current version, or null.
 */
package app.selterix.usecase

import app.alarm.view.SS2DongleView
import app.commands.RegionCode
import app.product4.ProductFirmware
import com.pelrano.selterix.data.model.db.DeviceType
import kotlinx.coroutines.flow.*
import selterix.state.ObserveSettingsStateUseCase

class FirmwareUpdateChecker(
    private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
    private val isObdFirmwareUpdateAvailableUseCase: FirmwareLookup
) {
    /**
     * deviceType keeps the dongle's region code, not the DeviceType used for the lookup.
     */
    data class FirmwareUpdate(
        val macAddress: String,
        val deviceType: RegionCode,
        val firmware: ProductFirmware,
        val currentVersion: String
    )

    suspend fun findFirmwareUpdate(macAddress: String? = null): FirmwareUpdate? {
        /**
         * A null macAddress matches every dongle; first suspends past empty emissions until one
         * lists a matching active dongle.
         */
        val connectedDevices = selteRixObserveStateViewUseCase().map { settingsState ->
            settingsState.registeredDevices.filterIsInstance<SS2DongleView>()
                .filter { connectedDongle -> macAddress?.let { mac -> mac == connectedDongle.identifier } ?: true }
                .filter { it.connectionState.isActive() }
        }.first { it.isNotEmpty() }

        connectedDevices.firstNotNullOfOrNull { connectedDongle ->
            // A dongle without a known region or firmware version ends the search
            val deviceType = connectedDongle.deviceType ?: return null
            val currentVersion = connectedDongle.firmwareVersion ?: return null
            // US maps to OBD_US and EU to OBD_EU.
            val selteRixDevice = when (deviceType) {
                RegionCode.US -> DeviceType.OBD_US
                RegionCode.EU -> DeviceType.OBD_EU
            }
            
            // Dongles after the first one with an update are never queried.
            val updateAvailable = isObdFirmwareUpdateAvailableUseCase.getFirmwareInfo(selteRixDevice, currentVersion)
            updateAvailable?.let {
                FirmwareUpdate(
                    macAddress = connectedDongle.identifier,
                    deviceType = deviceType,
                    firmware = updateAvailable,
                    currentVersion = currentVersion
                )
            }
        }.also {
            // Null here means none of the checked dongles had an update.
            return it
        }
    }

}
