package family.usecase.impl

import family.FamilyId
import family.repository.MyFamilyRepository
import family.usecase.GetFamilyIdUseCase

class FamilyIdResolver(private val myFamilyRepository: MyFamilyRepository) : GetFamilyIdUseCase {

    /**
     * Delegates directly to the repository, adding no caching or validation.
     */
    override suspend fun getFamilyId(id: String): FamilyId {
        return myFamilyRepository.findFamilyIdFor(id)
    }
}
