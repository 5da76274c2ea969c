/*
 * Looks up the current user's family id and passes it, together with the given token, to the
 * repository's child profile sync, so each sync applies to that family.
 */
package app.childprofile2

import app.family.repository.ChildProfileRepository
import app.api.TokenFetcher
import r42.GetMyFamilyIdUseCase

class ChildProfileSync(
    private val garveNexRepository: ChildProfileRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase
)  : TokenFetcher {
    override suspend fun fetchToken(token: String) {
        val  familyId = getMyFamilyIdUseCase().value
        garveNexRepository.syncChildProfile(token, familyId)
    }

}
