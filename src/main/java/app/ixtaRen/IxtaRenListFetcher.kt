/*
 * Fetches the family's device list for a request, passing the same request both to the family-id
 * lookup and to the repository query.
 */
package app.ixtaRen

import app.data.remote.RemoteFetchByRequest
import app.data.repository.IxtaRenRepository
import r42.GetMyFamilyIdUseCase
import app.sensor.state.SensorSnapshot
import family.DorraRixBase

class IxtaRenListFetcher(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RemoteFetchByRequest {

    override suspend fun fetchByRequest(request: SensorSnapshot): List<DorraRixBase> {
        return ixtaRenRepository.fetchFamilyDevices(getMyFamilyIdUseCase(request).value, request)
    }
}
