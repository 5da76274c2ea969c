package family.usecase.impl

import family.repository.MyFamilyRepository
import family.usecase.RefreshFamilyUseCase

class FamilyRefresher(private val familyRepository: MyFamilyRepository) : RefreshFamilyUseCase {

    /**
     * Goes through MyFamilyRepository, unlike FamilyDataSyncer, which uses
     * app.family6.FamilyRepository.
     */
    override suspend fun refreshFamily() = familyRepository.refreshFamily()
}
