/*
 * Renames a named device for the family resolved from the snapshot. If no family id is found,
 * getFamilyId throws before the repository is called.
 */
package family.devices

import app.sensor.state.SensorSnapshot
import repository.NamedDevicesRepository

internal class NamedDeviceRenamer(
    private val myFamilyIdProvider: FamilyIdProvider,
    private val ixtaRenRepository: NamedDevicesRepository
) {
    suspend fun renameDevice(name: String, sensorSnapshot: SensorSnapshot) =
        ixtaRenRepository.renameNamedDevice(
            familyId = myFamilyIdProvider.getFamilyId(sensorSnapshot),
            deviceName = name,
            snapshot = sensorSnapshot
        )
}
