package family.usecase.impl

import app.sensor.state.SensorSnapshot
import family.FamilyId
import family.repository.MyFamilyRepository
import r42.GetMyFamilyIdUseCase

class FamilyIdOrThrowResolver(private val myFamilyRepository: MyFamilyRepository) :
    GetMyFamilyIdUseCase {

    /**
     * Throws IllegalStateException("Family id is null") when the repository finds no id for the
     * snapshot.
     */
    override suspend fun getFamilyIdOrThrow(snapshot: SensorSnapshot?): FamilyId =
        checkNotNull(
            value = myFamilyRepository.findFamilyId(snapshot),
            lazyMessage = { "Family id is null" }
        )
}
