/*
 * Reports whether a family exists for a sensor snapshot: true exactly when the repository returns
 * a non-null family id.
 */
package family.usecase.impl

import app.sensor.state.SensorSnapshot
import app.family.api.FamilyApi
import family.HasFamilyUseCase

class FamilyExistsChecker(private val myFamilyRepository: FamilyApi) : HasFamilyUseCase {

    override suspend fun invoke(snapshot: SensorSnapshot): Boolean =
        myFamilyRepository.fetchFamilyId(snapshot) != null
}
