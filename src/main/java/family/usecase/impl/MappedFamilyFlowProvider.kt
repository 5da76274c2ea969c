package family.usecase.impl

import app.sensor.state.CacheStrategy
import family.repository.MyFamilyRepository
import family.usecase.GetMappedFamilyFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MappedFamilyFlowProvider(private val myFamilyRepository: MyFamilyRepository) :
    GetMappedFamilyFlowUseCase {

    override fun observeMappedFamily(cacheStrategy: CacheStrategy): Flow<Boolean> =
        myFamilyRepository.observeFamilyState(cacheStrategy)
            .map { it?.value != null }
}
