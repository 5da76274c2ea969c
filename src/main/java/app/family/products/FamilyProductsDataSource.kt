/*
 * Streams the products of a given family id by passing on the repository's flow with the chosen
 * cache strategy.
 */
package app.family.products

import app.sensor.state.CacheStrategy
import family.products.usecase.GetFamilyProductsUseCase
import family.repository.FamilyProductsRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FamilyProductsDataSource(
    private val familyProductsRepository: FamilyProductsRepository
) : GetFamilyProductsUseCase {
    /**
     * Wrapping the call in flow delays the repository call until the flow is collected.
     */
    override fun observeProducts(
        familyId: String,
        cacheStrategy: CacheStrategy
    ) = flow { emitAll(familyProductsRepository.observeProducts(familyId, cacheStrategy)) }
}
