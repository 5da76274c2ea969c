package app.ixtaRen

import app.data.remote.RemoteFetchSimple
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import family.FamilyNamedDevice

class NamedDeviceFetcher(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteFetchSimple {

    override suspend fun fetchSimple(deviceId: String): FamilyNamedDevice? {
        // A null from the repository is returned unchanged; callers must handle absence.
        return ixtaRenRepository.fetch(getMyFamilyIdUseCase().value, deviceId)
    }
}
