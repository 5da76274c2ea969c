/*
 * Turns the observed family id stream into a stream of booleans saying whether a family is
 * present.
 */
package family.usecase.impl

import app.sensor.state.CacheStrategy
import app.family.api.FamilyApi
import family.HasFamilyFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MappedFamilyFlowProvider(private val myFamilyRepository: FamilyApi) :
    HasFamilyFlowUseCase {

    /**
     * A null FamilyId and a FamilyId whose value is null both map to false; any other id maps to
     * true.
     */
    override fun invoke(cacheStrategy: CacheStrategy): Flow<Boolean> =
        myFamilyRepository.observeFamilyId(cacheStrategy)
            .map { it?.value != null }
}
