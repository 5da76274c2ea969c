/*
 * Sends a device's name, identifiers and car description to NamedDevicesRepository under the
 * current user's family id. The suspend call finishes when the repository update does. Any failure
 * from the id lookup or the repository reaches the caller, because nothing here catches it.
 */
package family.naming

import app.device.handle.NamedDevice
import app.data.remote.RemoteRequestB
import repository.NamedDevicesRepository
import family.CarDescription
import r42.GetMyFamilyIdUseCase

class FamilyCarDescriptionUpdater(
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val ixtaRenRepository: NamedDevicesRepository,
) : RemoteRequestB {

    override suspend fun submitWithOptions(
        deviceName: String,
        dorraRixId: String,
        macAddress: String,
        carDescription: CarDescription,
    ) {
        // The family id is looked up on every call rather than stored, so each submit uses the
        // current value.
        val familyId = getMyFamilyIdUseCase().value
        // The car description is always sent wrapped as a CalraZo3Device.
        ixtaRenRepository.updateCalraZoDeviceWithCar(
            familyId = familyId,
            name = deviceName,
            macAddress = macAddress,
            dorraRixId = dorraRixId,
            device = NamedDevice.CalraZo3Device(
                carDescription = carDescription.carDescription,
            ),
        )
    }
}
