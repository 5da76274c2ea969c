/*
 * Returns the family member required for a sensor snapshot, delegating entirely to the
 * repository's requireFamilyMember call.
 */
package family.usecase.impl

import app.sensor.state.SensorSnapshot
import app.family.api.FamilyApi
import membership.GetMyFamilyUseCase

class FamilySaver(private val myFamilyRepository: FamilyApi) : GetMyFamilyUseCase {

    override suspend fun invoke(snapshot: SensorSnapshot) =
        myFamilyRepository.requireFamilyMember(snapshot)
}
