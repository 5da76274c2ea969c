/*
 * Renames a device in the current user's family: the family id is looked up on every call, then
 * passed to the repository with the product id and new name.
 */
package app.ixtaRen

import app.data.remote.RemoteRequestL
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase

class DeviceNameUpdater(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteRequestL {
    override suspend fun execute(
        productId: String,
        displayedName: String,
    ) {
        ixtaRenRepository.updateDeviceName(
            familyId = getMyFamilyIdUseCase().value,
            id = productId,
            name = displayedName
        )
    }
}
