package family.usecase.impl

import family.model.FamilyModel
import family.repository.MyFamilyRepository
import family.usecase.LoadFamilyUseCase

class FamilyLoader(private val myFamilyRepository: MyFamilyRepository) : LoadFamilyUseCase {

    /**
     * Pass-through; any repository failure propagates straight to the caller.
     */
    override suspend fun loadFamily(): FamilyModel = myFamilyRepository.loadFamily()
}
