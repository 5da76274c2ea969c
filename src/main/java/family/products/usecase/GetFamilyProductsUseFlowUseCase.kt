/*
 * Implementers supply only observeProducts; invoking the object forwards to it, so both give the
 * same flow, with CacheStrategy.create() as the default when invoked without a strategy.
 */
package family.products.usecase

import app.sensor.state.CacheStrategy
import family.ProductSelection
import kotlinx.coroutines.flow.Flow

/**
 * The products registered in the user's family, observed.
 */
interface GetFamilyProductsUseFlowUseCase {
    fun observeProducts(cacheStrategy: CacheStrategy): Flow<List<ProductSelection>>

    operator fun invoke(cacheStrategy: CacheStrategy = CacheStrategy.create()): Flow<List<ProductSelection>> =
        observeProducts(cacheStrategy)
}
