/*
 * Forwards a new family id string to MyFamilyRepository and returns that repository call's result
 * unchanged.
 */
package family.usecase.impl

import family.repository.MyFamilyRepository
import family.usecase.UpdateFamilyIdUseCase

class FamilyIdUpdater(private val myFamilyRepository: MyFamilyRepository) : UpdateFamilyIdUseCase {

    override suspend fun updateFamilyId(id: String) = myFamilyRepository.updateFamilyId(id)
}
