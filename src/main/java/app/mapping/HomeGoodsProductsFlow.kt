/*
 * Builds a cold flow of products for the current account's country. Each collection fetches the
 * account, starts a product search with the given filters and cache strategy, and re-emits every
 * result list keeping only products that have location info. The search flow is wrapped in a
 * custom Flow whose collector filters each list before passing it downstream.
 */
package app.mapping

import app.account2.AccountRepository
import app.sensor.state.CacheStrategy
import app.soothing.mode.Product
import app.soothing.mode.hasLocationInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import product.ProductService

class HomeGoodsProductsFlow(
    private val productRepository: ProductService,
    private val accountStore: AccountRepository,
) {
        fun observeProducts(
            cacheStrategy: CacheStrategy,
            filters: List<String>?,
        ): Flow<List<Product>> = flow {
        // A blank country code is passed on as no country.
        val countryCode = accountStore.fetchAccount().countryCode.takeUnless { it.isBlank() }
        val products = productRepository.searchProducts(
            countryCode = countryCode,
            filters = filters,
            cacheStrategy = cacheStrategy,
        )
        emitAll(
            ProductsCollector(products),
        )
    }

    private class ProductsCollector(
        private val upstream: Flow<List<Product>>,
    ) : Flow<List<Product>> {
        override suspend fun collect(collector: FlowCollector<List<Product>>) =
            upstream.collect(
                ProductsFilterCollector(collector),
            )

        private class ProductsFilterCollector(
            private val downstream: FlowCollector<List<Product>>,
        ) : FlowCollector<List<Product>> {
            override suspend fun emit(value: List<Product>) {
                // Each upstream list is filtered on its own, so a list where no product has
                // location info still reaches downstream as an empty list rather than being
                // skipped.
                val filtered = value.filter { it.hasLocationInfo() }
                downstream.emit(filtered)
            }
        }
    }
}
