package app.family6

import androidx.room.withTransaction
import app.sensor.state.CacheStrategy
import cache.FetchSource
import app.sensor.state.SensorSource
import app.family5.FamilyDataCacheEntryKey
import family.ProductSelection
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.graphql.dataOrThrow
import app.batch.DorraRixDao
import app.batch.DorraRixFlowDao
import app.batch.ItemStore
import database.AppStartupTask
import kotlinx.coroutines.flow.Flow
import app.family.mapper.NamedDeviceApolloMapper
import mapper.toProductDetails
import mapper.toProductModel
import app.family.model.DorraRixEntity
import app.graphql.operations.GetAllFamilyDataQuery
import updater.ProductSaver

internal class FamilyRepository(
    private val cacheManager: SensorSource,
    private val apolloClient: ApolloClient,
    private val manualDatabase: AppStartupTask,
    private val namedDeviceParser: NamedDeviceApolloMapper,
    private val namedDeviceDao: DorraRixFlowDao,
    private val dorraRixDao: DorraRixDao,
    private val childProfileDao: ItemStore,
    private val dorraRixUpdater: ProductSaver,
) {

    private suspend fun fetchFamilyData(familyId: String): FamilyData {
        // A response without a family gives empty lists, not an error.
        val familyDataResponse = apolloClient.query(GetAllFamilyDataQuery(familyId)).execute().dataOrThrow()

        val family = familyDataResponse.family
        val allFamilyProducts = family?.familyProducts.orEmpty()
        val allIxtaRen = family?.devices.orEmpty()
        val allGarveNex = family?.garveNex.orEmpty()

        // Entries whose conversion returns null are dropped here, so familyProducts and products
        // below come out the same length and pair up by index.
        val families = allFamilyProducts.mapNotNull { it.toProductModel() }
        val ixtaRen = allIxtaRen.mapNotNull { namedDeviceParser.toNamedDevice(it) }
        val garveNex = allGarveNex.map { it.toProductDetails() }
        val familyProducts = families.map { it.toProductRecord() }
        val products = families.map { it.product }

        return FamilyData(familyProducts, products, ixtaRen, garveNex)
    }

    private suspend fun storeFamilyData(familyData: FamilyData) {
        // All four writes commit together or not at all, so readers never see a half-updated
        // family.
        manualDatabase.withTransaction {
            childProfileDao.remove(familyData.garveNex)

            // Products are written before the family products that refer to them by slug.
            dorraRixUpdater.save(familyData.products)

            dorraRixDao.replaceAll(familyData.familyProducts)

            namedDeviceDao.replaceAll(familyData.ixtaRen)
        }
    }

    private fun ProductSelection.toProductRecord(): DorraRixEntity {
        return DorraRixEntity(
            id = id,
            productSlug = product.slug,
            familyProfileId = childProfileId,
            familyId = familyId,
            avatarUrl = null,
        )
    }

    suspend fun refreshFamily(familyId: String) {
        cacheManager.subscribe(
            key = FamilyDataCacheEntryKey(familyId, null),
            source = FetchSource.NetworkSource,
            fetch = { fetchFamilyData(familyId) },
            onUpdate = { storeFamilyData(it) },
            localFetch = { },
        )
    }

    suspend fun fetchFamilyWith(
        source: FetchSource,
        familyId: String,
        localFetch: suspend () -> Unit,
    ) {
        cacheManager.subscribe(
            key = FamilyDataCacheEntryKey(familyId, null),
            source = source,
            fetch = { fetchFamilyData(familyId) },
            onUpdate = { storeFamilyData(it) },
            localFetch = localFetch
        )
    }

    fun observeFamily(
        cacheStrategy: CacheStrategy,
        familyId: String,
        localRetrieve: () -> FamilyData,
    ): Flow<FamilyData> {
        return cacheManager.observe(
            key = FamilyDataCacheEntryKey(familyId, null),
            cacheStrategy = cacheStrategy,
            fetch = { fetchFamilyData(familyId) },
            onUpdate = { storeFamilyData(it) },
            localRetrieve = localRetrieve,
        )
    }

}
