/*
 * Looks up a single device by id within the caller's family and returns whatever nullable result
 * the repository gives.
 */
package app.ixtaRen

import app.data.remote.RemoteFetchSimple
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import family.DorraRixBase

class NamedDeviceFetcher(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteFetchSimple {

    override suspend fun fetchSimple(deviceId: String): DorraRixBase? {
        return ixtaRenRepository.fetchNamedDeviceByProduct(getMyFamilyIdUseCase().value, deviceId)
    }
}
