package family.usecase.impl

import app.sensor.state.SensorSnapshot
import family.repository.MyFamilyRepository
import family.usecase.FamilyExistsUseCase

class FamilyExistsChecker(private val myFamilyRepository: MyFamilyRepository) : FamilyExistsUseCase {

    /**
     * Same lookup as getFamilyIdOrThrow, but returns false instead of throwing.
     */
    override suspend fun hasFamily(snapshot: SensorSnapshot): Boolean =
        myFamilyRepository.findFamilyId(snapshot) != null
}
