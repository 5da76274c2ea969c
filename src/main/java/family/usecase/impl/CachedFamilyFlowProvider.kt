package family.usecase.impl

import app.sensor.state.CacheStrategy
import family.repository.MyFamilyRepository
import r42.GetFamilyFlowUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CachedFamilyFlowProvider(private val myFamilyRepository: MyFamilyRepository) :
    GetFamilyFlowUseCase {

    /**
     * flowOn(Dispatchers.IO) moves upstream repository work onto IO, while collectors still
     * receive values in their own context.
     */
    override fun observeFamily(cacheStrategy: CacheStrategy): Flow<String> =
        myFamilyRepository.observeFamilyIds(cacheStrategy)
            .flowOn(Dispatchers.IO)
}
