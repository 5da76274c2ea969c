package family.usecase.impl

import family.repository.MyFamilyRepository
import family.usecase.DeleteFamilyUseCase

class FamilyDeleter(private val myFamilyRepository: MyFamilyRepository) : DeleteFamilyUseCase {

    /**
     * Deletes by the given id without first checking that the family exists.
     */
    override suspend fun deleteFamily(id: String) = myFamilyRepository.deleteFamily(id)
}
