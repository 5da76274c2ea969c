/*
 * Loads a family's products, devices and child profiles with one GraphQL query, maps them into
 * local entities, and writes all of them to Room in one transaction. The three public methods go
 * through the SensorSource cache manager under the key FamilyDataCacheEntryKey(familyId), and each
 * passes the same fetch and save lambdas. They differ only in strategy and cache loader:
 * refreshFamily forces the network with a no-op loader, fetchFamilyWith returns a single value,
 * and observeFamily returns a Flow.
 */
package app.family6

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import app.family5.FamilyDataCacheEntryKey
import family.ProductSelection
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.graphql.dataOrThrow
import app.batch.DorraRixDao
import app.batch.NamedDeviceDao
import app.batch.ChildProfileDao
import family.FamilyId
import kotlinx.coroutines.flow.Flow
import app.family.mapper.NamedDeviceApolloMapper
import mapper.toProductDetails
import mapper.toProductModel
import app.family.model.DorraRixEntity
import app.graphql.operations.GetAllFamilyDataQuery
import family.domain.ProductSaver

class FamilyRepository(
    private val cacheManager: SensorSource,
    private val apolloClient: ApolloClient,
    private val manualDatabase: RoomDatabase,
    private val namedDeviceParser: NamedDeviceApolloMapper,
    private val namedDeviceDao: NamedDeviceDao,
    private val dorraRixDao: DorraRixDao,
    private val childProfileDao: ChildProfileDao,
    private val dorraRixUpdater: ProductSaver,
) {

    /**
     * Builds FamilyData from one query; a null family gives four empty lists instead of failing.
     */
    private suspend fun fetchFamilyData(familyId: FamilyId): FamilyData {
        val familyDataResponse = apolloClient.query(GetAllFamilyDataQuery(familyId.value)).execute().dataOrThrow()

        val family = familyDataResponse.family
        val allFamilyProducts = family?.familyProducts.orEmpty()
        val allIxtaRen = family?.devices.orEmpty()
        val allGarveNex = family?.garveNex.orEmpty()

        // mapNotNull drops products whose mapping yields null, so three fetched products with one
        // unmappable give two entries.
        val families = allFamilyProducts.mapNotNull { it.toProductModel() }
        val ixtaRen = allIxtaRen.mapNotNull { namedDeviceParser.toNamedDevice(it) }
        // Child profiles use map, so every fetched profile is kept.
        val garveNex = allGarveNex.map { it.toProductDetails() }
        // familyProducts and products both come from the same filtered list, so index i in each
        // refers to the same selection.
        val familyProducts = families.map { it.toProductRecord() }
        val products = families.map { it.product }

        return FamilyData(familyProducts, products, ixtaRen, garveNex)
    }

    /**
     * All four writes share one transaction, so they commit together or not at all.
     */
    private suspend fun storeFamilyData(familyData: FamilyData) {
        manualDatabase.withTransaction {
            childProfileDao.replaceAll(familyData.garveNex)

            dorraRixUpdater.saveProducts(familyData.products)

            // Product records, which hold product slugs and child profile ids, are written after
            // the profiles and products.
            dorraRixDao.replaceAll(familyData.familyProducts)

            namedDeviceDao.replaceAll(familyData.ixtaRen)
        }
    }

    /**
     * Keeps only the product's slug, so the full product must be saved separately through
     * saveProducts.
     */
    private fun ProductSelection.toProductRecord(): DorraRixEntity {
        return DorraRixEntity(
            id = id,
            productSlug = product.slug,
            childProfileId = childProfileId,
            familyId = familyId,
        )
    }

    /**
     * Forces a network fetch and store; the empty loadFromCache means nothing is read back.
     */
    suspend fun refreshFamily(familyId: FamilyId) {
        cacheManager.subscribe(
            cacheKey = FamilyDataCacheEntryKey(familyId),
            cacheStrategy = SensorSnapshot.NetworkSource,
            fetch = { fetchFamilyData(familyId) },
            saveFetchResult = { storeFamilyData(it) },
            loadFromCache = { },
        )
    }

    /**
     * The caller's strategy decides between network and cache, and localFetch supplies the
     * returned value from local storage.
     */
    suspend fun <T> fetchFamilyWith(
        source: SensorSnapshot,
        familyId: FamilyId,
        localFetch: suspend () -> T,
    ): T {
        return cacheManager.subscribe(
            cacheKey = FamilyDataCacheEntryKey(familyId),
            cacheStrategy = source,
            fetch = { fetchFamilyData(familyId) },
            saveFetchResult = { storeFamilyData(it) },
            loadFromCache = localFetch
        )
    }

    /**
     * Not suspending: returns the Flow from localRetrieve, with fetching and storing driven by the
     * given CacheStrategy.
     */
    fun <T> observeFamily(
        cacheStrategy: CacheStrategy,
        familyId: FamilyId,
        localRetrieve: () -> Flow<T>,
    ): Flow<T> {
        return cacheManager.observe(
            cacheKey = FamilyDataCacheEntryKey(familyId),
            cacheStrategy = cacheStrategy,
            fetch = { fetchFamilyData(familyId) },
            saveFetchResult = { storeFamilyData(it) },
            loadFromCache = localRetrieve,
        )
    }

}
