/*
 * Supplies a status flow for the caller's family by resolving the family id and then forwarding
 * everything the repository's observeGarveNex emits under the given cache strategy.
 */
package app.childprofile2

import app.api.StatusProvider
import app.family.repository.ChildProfileRepository
import r42.GetMyFamilyIdUseCase
import app.sensor.state.CacheStrategy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CachedChildProfileSource(
    private val garveNexRepository: ChildProfileRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : StatusProvider {
    /**
     * The flow is cold, so the family id is read again each time a collector starts.
     */
    override fun getStatus(cacheStrategy: CacheStrategy) = flow {
        val familyId = getMyFamilyIdUseCase().value
        emitAll(garveNexRepository.observeGarveNex(familyId, cacheStrategy))
    }
}
