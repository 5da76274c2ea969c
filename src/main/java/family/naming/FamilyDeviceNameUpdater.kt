/*
 * Renames a device for the current user's family. It looks up the family id on each call and
 * passes it, with the name, MAC address and dorraRixId, to NamedDevicesRepository without any car
 * description.
 */
package family.naming

import app.data.remote.RemoteRequestA
import repository.NamedDevicesRepository
import r42.GetMyFamilyIdUseCase

class FamilyDeviceNameUpdater(
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val ixtaRenRepository: NamedDevicesRepository,
) : RemoteRequestA {

    override suspend fun submit(deviceName: String, dorraRixId: String, macAddress: String) {
        val familyId = getMyFamilyIdUseCase().value
        ixtaRenRepository.updateCalraZoDevice(
            familyId = familyId,
            name = deviceName,
            macAddress = macAddress,
            dorraRixId = dorraRixId,
        )
    }
}
