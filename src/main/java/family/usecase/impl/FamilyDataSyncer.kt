package family.usecase.impl

import app.family6.FamilyRepository
import r42.GetMyFamilyIdUseCase
import family.usecase.SyncFamilyDataUseCase

class FamilyDataSyncer(
    private val familyDataFetcher: FamilyRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : SyncFamilyDataUseCase {

    override suspend fun syncFamilyData() {
        // Throws before any refresh when no family id exists, so nothing is fetched.
        val myFamilyId = getMyFamilyIdUseCase.getFamilyIdOrThrow()
        familyDataFetcher.refreshFamily(myFamilyId)
    }
}
