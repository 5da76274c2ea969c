/*
 * Triggers a fetch for the caller's family by resolving the family id and returning whatever the
 * repository's fetchGarveNex returns for that id.
 */
package app.childprofile2

import app.api.StateSubmitter
import app.family.repository.ChildProfileRepository
import r42.GetMyFamilyIdUseCase

class FamilyChildProfileLoader(
    private val garveNexRepository: ChildProfileRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : StateSubmitter {

    override suspend fun submit() = getMyFamilyIdUseCase().value.let { familyId ->
        garveNexRepository.fetchGarveNex(familyId)
    }
}
