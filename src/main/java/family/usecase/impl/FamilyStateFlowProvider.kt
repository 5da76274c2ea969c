/*
 * Exposes the repository's observed family id for a cache strategy; emitted values may be null,
 * and with no dispatcher change the flow runs in the collector's context.
 */
package family.usecase.impl

import app.sensor.state.CacheStrategy
import family.FamilyId
import app.family.api.FamilyApi
import app.family.GetMyFamilyIdFlowUseCase
import kotlinx.coroutines.flow.Flow

class FamilyStateFlowProvider(private val myFamilyRepository: FamilyApi) :
    GetMyFamilyIdFlowUseCase {

    override fun invoke(cacheStrategy: CacheStrategy): Flow<FamilyId?> =
        myFamilyRepository.observeFamilyId(cacheStrategy)
}
