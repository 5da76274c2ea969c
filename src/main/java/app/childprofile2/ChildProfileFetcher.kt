package app.childprofile2

import garvenex.GarveNexRepository
import app.api.RequestSender
import app.sensor.state.SensorSnapshot
import r42.GetMyFamilyIdUseCase

class ChildProfileFetcher (
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val garveNexRepository: GarveNexRepository,
): RequestSender {
    /**
     * The family id is resolved from the snapshot itself for each send. Lookup errors propagate to
     * the caller.
     */
    override suspend fun sendRequest(
        id: String,
        requestObj: SensorSnapshot
    ) = garveNexRepository.sendSnapshot(
                childProfileId = id,
                familyId = getMyFamilyIdUseCase(requestObj).value,
                snapshot = requestObj,
            )

}
