/*
 * Serves the family-creation use case by returning the repository's family id lookup for the given
 * family name.
 */
package family.usecase.impl

import family.FamilyId
import app.family.api.FamilyApi
import usecase.CreateNewFamilyUseCase

class FamilyIdResolver(private val myFamilyRepository: FamilyApi) : CreateNewFamilyUseCase {

    override suspend fun execute(familyName: String): FamilyId {
        return myFamilyRepository.getFamilyIdOrNull(familyName)
    }
}
