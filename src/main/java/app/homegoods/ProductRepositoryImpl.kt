/*
 * Serves product data to callers in two ways: cached reads and direct network queries. Each cached
 * read hands cacheManager three lambdas: a fetch that queries every product over GraphQL and
 * parses it, a save that writes the parsed list into productDao, and a cache load that reads and
 * converts stored rows. Which of these run is left to cacheManager and the strategy passed in. All
 * cached reads share one ProductCacheKey and fetch the full product list, so filters and ids apply
 * only when reading the local store, while firmware and barcode lookups query the network directly
 * and never touch the store.
 */
package app.homegoods

import app.cache2.ProductCacheKey
import app.data.repository.ProductDataStore
import app.graphql.operations.GetAllProductBarcodesQuery
import app.graphql.operations.GetAllProductsQuery
import app.graphql.operations.GetProductFirmwareBySlugQuery
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import app.soothing.mode.Product
import app.product4.ProductBarcodes
import app.product4.ProductFirmware
import app.soothing.mode.ProductSlug
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import app.product.ProductConverter
import com.pelrano.selterix.data.parser.ProductBarcodeParser
import com.pelrano.selterix.data.parser.ProductFirmwareParser
import com.pelrano.selterix.data.parser.ProductParser
import com.pelrano.selterix.graphql.dataOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import product.ProductService

class ProductRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cacheManager: SensorSource,
    private val productParser: ProductParser,
    private val productBarcodeParser: ProductBarcodeParser,
    private val productFirmwareParser: ProductFirmwareParser,
    private val productConverter: ProductConverter,
    private val productDao: ProductDataStore
) : ProductService {
    /**
     * Returns a Flow whose cache side is a store observation built by createProductsFlow. That
     * helper receives countryCode as its first argument and the repository itself as its last.
     */
    override fun searchProducts(
        countryCode: String?,
        categories: List<String>?,
        cacheStrategy: CacheStrategy
    ): Flow<List<Product>> = cacheManager.observe(
        cacheKey = ProductCacheKey,
        cacheStrategy = cacheStrategy,
        fetch = {
            val response = apolloClient.query(GetAllProductsQuery()).execute()

            productParser.from(response.dataOrThrow().products)
        },
        saveFetchResult = { domainProductList ->
            productDao.updateProducts(domainProductList)
        },
        loadFromCache = {
            createProductsFlow(countryCode, categories, this)
        }
    )

    /**
     * Even for one product the fetch pulls and saves the whole product list. The id is used only
     * as the slug for the store observation in createProductFlow.
     */
    override suspend fun getProductById(id: String?, cacheStrategy: CacheStrategy?): Flow<Product?> =
        cacheManager.observe(
            cacheKey = ProductCacheKey,
            cacheStrategy = cacheStrategy!!,
            fetch = {
                val response = apolloClient.query(GetAllProductsQuery()).execute()

                productParser.from(response.dataOrThrow().products)
            },
            saveFetchResult = { domainProductList ->
                productDao.updateProducts(domainProductList)
            },
            loadFromCache = {
                createProductFlow(this, id!!)
            }
        )

    /**
     * Unlike searchProducts, this suspends and returns one list through cacheManager.subscribe
     * rather than a Flow, with a SensorSnapshot as the strategy. For example, countryCode "DE"
     * with categories null reads getByCountryCode("DE"), and each stored row is then converted
     * with productConverter.
     */
    override suspend fun getAllProducts(
        countryCode: String?,
        categories: List<String>?,
        fetchSource: SensorSnapshot
    ): List<Product> = cacheManager.subscribe(
        cacheKey = ProductCacheKey,
        cacheStrategy = fetchSource,
        fetch = {
            val response = apolloClient.query(GetAllProductsQuery()).execute()

            productParser.from(response.dataOrThrow().products)
        },
        saveFetchResult = { domainProductList ->
            productDao.updateProducts(domainProductList)
        },
        loadFromCache = {
            when {
                // The countryCode-and-categories case must be checked before the categories-only
                // branch, because that branch would also match it. With neither filter set, every
                // stored product is returned.
                countryCode != null && categories == null -> productDao.getByCountryCode(countryCode)
                countryCode != null && categories != null -> productDao.getByCountryCodeAndCategories(
                    countryCode,
                    categories
                )

                categories != null -> productDao.getByCategories(categories)
                else -> productDao.loadAll()
            }.map(productConverter::convert)
        }
    )

    /**
     * The result is the single stored product whose slug matches, converted, or null when no row
     * has that slug. The fetch side again refreshes the full product list under the shared key.
     */
    override suspend fun getProductReviews(slug: String, fetchSource: SensorSnapshot?): Product? =
        cacheManager.subscribe(
            cacheKey = ProductCacheKey,
            cacheStrategy = fetchSource!!,
            fetch = {
                val response = apolloClient.query(GetAllProductsQuery()).execute()

                productParser.from(response.dataOrThrow().products)
            },
            saveFetchResult = { domainProductList ->
                productDao.updateProducts(domainProductList)
            },
            loadFromCache = {
                productDao.getProduct(ProductSlug(slug))?.let(productConverter::convert)
            }
        )

    /**
     * Skips cacheManager and productDao entirely: one GraphQL query by slug, with nothing written
     * to the store.
     */
    override suspend fun getProductStock(slug: String): ProductFirmware? {
        val response = apolloClient.query(
            query = GetProductFirmwareBySlugQuery(slug = slug)
        ).execute()

        // Null when the response has no product or that product has no firmware; otherwise only
        // the firmware payload is parsed.
        return response.dataOrThrow().product?.firmware?.let { productFirmwareParser.from(it) }
    }

    override suspend fun getProductBarcodes(countryCode: String?, categories: List<String>?): List<ProductBarcodes> {
        // A null countryCode or null categories leaves that filter absent from the query rather
        // than sending null. A countryCode is sent as a one-element list, and an empty categories
        // list is still sent.
        val response = apolloClient.query(
            query = GetAllProductBarcodesQuery(
                countries = Optional.presentIfNotNull(countryCode?.let { listOf(it) }),
                categorySlugs = Optional.presentIfNotNull(categories),
            )
        ).execute()

        // Each payload becomes one ProductBarcodes in the same order, so an empty products list
        // gives an empty result.
        return response.dataOrThrow().products.map { productBarcodePayload ->
            productBarcodeParser.from(productBarcodePayload)
        }
    }

    /**
     * Maps each emission of the store observation for this slug. A null row stays null instead of
     * reaching the converter.
     */
    private fun createProductFlow(productService: ProductRepositoryImpl, slug: String): Flow<Product?> {
        val local = productService.productDao.observeProduct(slug)

        return local.map { entityWithRelations ->
            entityWithRelations?.let(productService.productConverter::convert)
        }
    }

    private fun createProductsFlow(
        slug: String?,
        categories: List<String>?,
        productService: ProductRepositoryImpl
    ): Flow<List<Product>> {
        // The slug parameter holds the countryCode passed by searchProducts. For example, slug
        // null with categories ["lamps"] observes by categories only, while slug "DE" with
        // categories null uses observeCountryCodes("DE").
        val local = when {
            slug == null -> {
                if (categories == null) {
                    productService.productDao.observeAll()
                } else {
                    productService.productDao.observeByCategories(categories)
                }
            }
            else -> {
                if (categories == null) {
                    productService.productDao.observeCountryCodes(slug)
                } else {
                    productService.productDao.observeCategories(
                        slug,
                        categories
                    )
                }
            }
        }

        // Converts every row of each emitted list, keeping that list's order and size.
        return local.map { entityWithRelationsList ->
            entityWithRelationsList.map(productService.productConverter::convert)
        }
    }
}
