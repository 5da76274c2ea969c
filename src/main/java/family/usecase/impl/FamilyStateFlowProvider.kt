package family.usecase.impl

import app.sensor.state.CacheStrategy
import family.FamilyId
import family.repository.MyFamilyRepository
import family.usecase.GetFamilyStateFlowUseCase
import kotlinx.coroutines.flow.Flow

class FamilyStateFlowProvider(private val myFamilyRepository: MyFamilyRepository) :
    GetFamilyStateFlowUseCase {

    /**
     * Null elements pass through unchanged; without flowOn, upstream runs in the collector's
     * context.
     */
    override fun observeFamilyState(cacheStrategy: CacheStrategy): Flow<FamilyId?> =
        myFamilyRepository.observeFamilyState(cacheStrategy)
}
