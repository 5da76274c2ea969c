/*
 * Exposes the repository's family stream for the given cache strategy as a use case, with upstream
 * work moved onto the IO dispatcher.
 */
package family.usecase.impl

import app.sensor.state.CacheStrategy
import app.family.api.FamilyApi
import r42.GetFamilyFlowUseCase
import family.model.Family
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CachedFamilyFlowProvider(private val myFamilyRepository: FamilyApi) :
    GetFamilyFlowUseCase {

    /**
     * flowOn changes only upstream operators, so collectors still receive each Family in their own
     * context.
     */
    override fun invoke(cacheStrategy: CacheStrategy): Flow<Family> =
        myFamilyRepository.observeFamilyIdByStrategy(cacheStrategy)
            .flowOn(Dispatchers.IO)
}
