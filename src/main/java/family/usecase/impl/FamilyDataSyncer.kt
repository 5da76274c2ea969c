/*
 * Refreshes family data in two steps: resolve the caller's family id, then ask the repository to
 * refresh that family.
 */
package family.usecase.impl

import app.family6.FamilyRepository
import r42.GetMyFamilyIdUseCase
import family.RefreshFamilyDataUseCase

class FamilyDataSyncer(
    private val familyDataFetcher: FamilyRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : RefreshFamilyDataUseCase {

    override suspend fun execute() {
        // The id must be resolved first; if this lookup throws, the refresh below is never
        // reached.
        val myFamilyId = getMyFamilyIdUseCase()
        familyDataFetcher.refreshFamily(myFamilyId)
    }
}
