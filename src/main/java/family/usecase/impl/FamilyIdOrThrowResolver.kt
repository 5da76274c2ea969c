/*
 * Resolves the family id for a sensor snapshot and fails instead of returning null when none
 * exists.
 */
package family.usecase.impl

import app.sensor.state.SensorSnapshot
import family.FamilyId
import app.family.api.FamilyApi
import r42.GetMyFamilyIdUseCase

class FamilyIdOrThrowResolver(private val myFamilyRepository: FamilyApi) :
    GetMyFamilyIdUseCase {

    /**
     * checkNotNull throws IllegalStateException with "Family id is null" on a null lookup, so
     * callers always receive a non-null FamilyId.
     */
    override suspend fun invoke(snapshot: SensorSnapshot): FamilyId =
        checkNotNull(
            value = myFamilyRepository.fetchFamilyId(snapshot),
            lazyMessage = { "Family id is null" }
        )
}
