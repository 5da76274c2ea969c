package family.usecase.impl

import app.sensor.state.SensorSnapshot
import family.repository.MyFamilyRepository
import family.usecase.SaveFamilyUseCase

class FamilySaver(private val myFamilyRepository: MyFamilyRepository) : SaveFamilyUseCase {

    /**
     * The result type is inferred from the repository call and follows it.
     */
    override suspend fun saveFamily(snapshot: SensorSnapshot) =
        myFamilyRepository.saveFamily(snapshot)
}
