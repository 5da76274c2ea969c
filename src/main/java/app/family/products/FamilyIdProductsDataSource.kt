/*
 * Streams the caller's family products by first looking up the family id with the requested cache
 * strategy, then passing on every emission of the repository flow for that id.
 */
package app.family.products

import app.sensor.state.CacheStrategy
import app.sensor.state.toSensorSnapshot
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import repository.FamilyProductsRepository
import r42.GetMyFamilyIdUseCase
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FamilyIdProductsDataSource(
    private val familyProductsRepository: FamilyProductsRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase
) : GetFamilyProductsUseFlowUseCase {
    /**
     * The flow is cold, so the id lookup runs again for each collector, not when observeProducts
     * is called.
     */
    override fun observeProducts(cacheStrategy: CacheStrategy) = flow {
        val familyId = getMyFamilyIdUseCase(cacheStrategy.toSensorSnapshot())
        emitAll(
            familyProductsRepository.getDorraRixFlow(familyId.value, cacheStrategy)
        )
    }
}
