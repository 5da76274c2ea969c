/*
 * Triggers the repository's family id invalidation and returns that call's result as this use
 * case's result.
 */
package family.usecase.impl

import app.family.api.FamilyApi
import family.RefreshFamilyIdUseCase

class FamilyRefresher(private val familyRepository: FamilyApi) : RefreshFamilyIdUseCase {

    override suspend fun execute() = familyRepository.invalidateFamilyId()
}
