/*
 * Fetches one child profile by id on behalf of a sensor snapshot, resolving the family from that
 * same snapshot.
 */
package app.childprofile2

import app.family.repository.ChildProfileRepository
import app.api.RequestSender
import app.sensor.state.SensorSnapshot
import r42.GetMyFamilyIdUseCase

class ChildProfileFetcher (
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
    private val garveNexRepository: ChildProfileRepository,
): RequestSender {
    override suspend fun sendRequest(
        id: String,
        requestObj: SensorSnapshot
    ) = garveNexRepository.fetchChildProfile(
                childProfileId = id,
                familyId = getMyFamilyIdUseCase(requestObj).value,
                source = requestObj,
            )

}
