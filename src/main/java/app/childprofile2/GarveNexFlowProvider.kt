package app.childprofile2

import app.family.repository.ChildProfileRepository
import app.api.StatusSource
import app.sensor.state.CacheStrategy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GarveNexFlowProvider(
    private val garveNexRepository: ChildProfileRepository,
) : StatusSource {

    /**
     * The flow builder defers observeGarveNex until collection, and each new collector calls
     * it again.
     */
    override fun pollStatus(familyId: String, cacheStrategy: CacheStrategy) = flow {
        emitAll(garveNexRepository.observeGarveNex(familyId, cacheStrategy))
    }
}
