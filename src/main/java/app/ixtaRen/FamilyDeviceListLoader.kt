/*
 * Fetches the family's devices limited to the given product models; the sensor snapshot is used
 * both to resolve the family id and as the repository's fetch source.
 */
package app.ixtaRen

import app.data.remote.RemoteListSender
import app.data.repository.IxtaRenRepository
import app.sensor.state.SensorSnapshot
import family.ProductModel
import r42.GetMyFamilyIdUseCase

class FamilyDeviceListLoader(
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val ixtaRenRepository: IxtaRenRepository,
) : RemoteListSender {
    /**
     * The expression body returns whatever the repository call returns, unchanged.
     */
    override suspend fun sendList(
        sensorSnapshot: SensorSnapshot,
        productModels: List<ProductModel>
    ) = ixtaRenRepository.fetchDevicesByFamilyAndTypes(
        familyId = getMyFamilyIdUseCase(sensorSnapshot).value,
        fetchSource = sensorSnapshot,
        types = productModels
    )
}
