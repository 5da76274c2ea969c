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
        deviceId: String,
        name: String,
        type: String,
        carDescription: CarDescription,
    ) {
        // The family id is fetched on each call rather than kept, so later calls follow the
        // current family.
        val familyId = getMyFamilyIdUseCase.getMyFamilyId().value
        // The car description is always sent wrapped as a CalraZo3Device, whatever value is
        // passed as type.
        ixtaRenRepository.updateDevice(
            familyId = familyId,
            name = name,
            type = type,
            deviceId = deviceId,
            device = NamedDevice.CalraZo3Device(
                carDescription = carDescription.carDescription,
            ),
        )
    }
}
