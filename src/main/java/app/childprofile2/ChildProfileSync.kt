package app.childprofile2

import garvenex.GarveNexRepository
import app.api.TokenFetcher
import r42.GetMyFamilyIdUseCase

class ChildProfileSync(
    private val garveNexRepository: GarveNexRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase
)  : TokenFetcher {
    /**
     * Saves the token under the caller's family. If the family lookup throws, nothing is saved.
     */
    override suspend fun fetchToken(token: String) {
        val  familyId = getMyFamilyIdUseCase().value
        garveNexRepository.saveToken(token, familyId)
    }

}
