package app.ixtaRen

import app.data.remote.RemoteRequestM
import app.device.handle.NamedDevice
import app.data.repository.IxtaRenRepository
import family.CarDescription
import r42.GetMyFamilyIdUseCase

class DeviceCarUpdater(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteRequestM {
    override suspend fun executeWithOptions(
        productId: String,
        displayedName: String,
        carDescription: CarDescription,
    ) {
        // The new type is always a CalraZo3Device carrying the given car description. No other
        // device type can be set through this call.
        ixtaRenRepository.updateCarDevice(
            familyId = getMyFamilyIdUseCase().value,
            id = productId,
            name = displayedName,
            device = NamedDevice.CalraZo3Device(carDescription = carDescription.carDescription)
        )
    }
}
