/*
 * Bridges server-side GraphQL mutations and a local DorraRixDao store for the family's DorraRix
 * entries. Each write sends its mutation on the IO dispatcher and passes the result through
 * dataOrThrow. The local DAO update, cache load or family refresh runs only after the server has
 * returned data. Reads resolve DAO entities and turn them into ProductSelection values through
 * DorraRixLoader. Snapshot and flow reads pass their DAO query as a block to
 * FamilyRepository.fetchFamilyWith or observeFamily, together with the given SensorSnapshot or
 * CacheStrategy.
 */
package app.family.service

import repository.FamilyProductsRepository
import app.batch.DorraRixDao
import app.device.handle.toJsonElement
import app.family.mapper.toSensorType
import app.family.mapper.DorraRixLoader
import app.family5.FamilyDataCacheEntryKey
import app.family6.FamilyRepository
import app.graphql.operations.AddDorraRixMutation
import app.graphql.operations.AssignChildProfileToDorraRixMutation
import app.graphql.operations.RemoveDorraRixMutation
import app.graphql.operations.UnassignChildProfileToDorraRixMutation
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.pelrano.selterix.graphql.dataOrThrow
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import family.ProductSelection
import family.model.RegisterDorraRixInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * apolloJsonObjectJson is used only by saveFamilies, to turn named-device settings into a JSON
 * object. cacheManager and familyDataFetcher are used after the add and remove mutations, and
 * familyDataFetcher also wraps the reads.
 */
class DorraRixRepository(
    private val dorraRixDao: DorraRixDao,
    private val apolloClient: ApolloClient,
    private val apolloJsonObjectJson: Json,
    private val familyDataFetcher: FamilyRepository,
    private val cacheManager: SensorSource,
    private val dorraRixConverter: DorraRixLoader,
) : FamilyProductsRepository {
    /**
     * Sends the unassign mutation and then clears the child profile on the local row. If
     * dataOrThrow throws, clearChildProfile never runs and the local row keeps its child profile.
     */
    override suspend fun removeFamily(dorraRixId: String) {
        withContext(Dispatchers.IO) {
            apolloClient.mutation(UnassignChildProfileToDorraRixMutation(dorraRixId))
                .execute()
                .dataOrThrow()

            dorraRixDao.clearChildProfile(DorraRixId(dorraRixId))
        }
    }
    /**
     * Returns null early when the DAO has no row for the id. Otherwise it returns whatever
     * fetchProductDetails yields for that entity.
     */
    override suspend fun loadDorraRix(dorraRixId: String) : ProductSelection? = withContext(Dispatchers.IO) {
            val productEntity =
                dorraRixDao.findById(DorraRixId(dorraRixId)) ?: return@withContext null
            dorraRixConverter.fetchProductDetails(productEntity)
        }
    override suspend fun fetchAndStoreFamily(
        childProfileId: String,
        dorraRixId: String,
    ) {
        withContext(Dispatchers.IO) {
            apolloClient.mutation(AssignChildProfileToDorraRixMutation(childProfileId, dorraRixId))
                .execute()
                .dataOrThrow()
            // Runs only after the assign mutation returned data, so the local link is written only
            // once the server has accepted it. The raw strings are wrapped in ChildProfileId and
            // DorraRixId here.
            dorraRixDao.assignChildProfile(
                childProfileId = ChildProfileId(childProfileId),
                dorraRixId = DorraRixId(dorraRixId),
            )
        }
    }

    override suspend fun refreshFamilyData(
        dorraRixId: String,
        familyId: String,
    ) {
        // The result of this mutation is passed to dataOrThrow, so the cache and family
        // refresh below run only after the server accepted the removal.
        withContext(Dispatchers.IO) {
            // 1. 그래프 QL로 먼저 삭제하고
            apolloClient.mutation(RemoveDorraRixMutation(dorraRixId))
                .execute()
                .dataOrThrow()

            // The same key and the same load-then-refresh order are used in saveFamilies after a
            // successful add.
            val familyDataCacheEntryKey = FamilyDataCacheEntryKey(FamilyId(familyId))
            cacheManager.load(familyDataCacheEntryKey)
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

    /**
     * Unlike the other writes, this only delegates to refreshFamily: it sends no mutation and does
     * not switch to Dispatchers.IO.
     */
    override suspend fun refresh(familyId: String) {
        familyDataFetcher.refreshFamily(FamilyId(familyId))
    }

    override suspend fun saveFamilies(input : RegisterDorraRixInput ): DorraRixId {
        // takeIf turns an empty list into null, so an input with no named devices passes null to
        // the mutation, not an empty list.
        val ixtaRen = input.addNamedDeviceInputs.map { namedDeviceInput ->
            app.device2.CreateNamedDeviceWithoutDorraRixInput(
                name = namedDeviceInput.name,
                macAddress = namedDeviceInput.macAddress.value,
                type = namedDeviceInput.namedDeviceType.toSensorType(),
                settings = namedDeviceInput.namedDeviceSettings.toJsonElement(apolloJsonObjectJson).jsonObject,
            )
        }.takeIf { it.isNotEmpty() }

        return withContext(Dispatchers.IO) {
            // Falls back to the product's name when the input has no name of its own.
            val which = input.name ?: input.product.name
            apolloClient.mutation(
                AddDorraRixMutation(
                    familyId = input.familyId.value,
                    dorraRix = app.device2.DorraRixAddInput(
                        name = which,
                        ixtaRen = Optional.presentIfNotNull(ixtaRen),
                    ),
                    productSlug = input.product.slug.value,
                    childProfileId = Optional.presentIfNotNull(input.childProfileId?.value),
                ),
            )
                .execute()
                .dataOrThrow()
                .let { mutation ->
                    val familyDataCacheEntryKey = FamilyDataCacheEntryKey(
                        familyId = input.familyId,
                    )
                    // Runs inside let, so it happens only when dataOrThrow returned data. If load
                    // or refreshFamily throws, the call fails and no id is returned, even though
                    // the add already succeeded on the server.
                    cacheManager.load(familyDataCacheEntryKey)
                    familyDataFetcher.refreshFamily(input.familyId)
                    // The returned id is taken from the mutation response, not from the local DAO.
                    DorraRixId(mutation.addDorraRix.id)
                }
        }
    }

    override suspend fun getDorraRixById(familyId: String, macAddress: String, snapshot : SensorSnapshot): ProductSelection? {
        // The DAO lookup by family id and MAC address runs inside the block given to
        // fetchFamilyWith with the caller's snapshot. The block yields null when no row matches.
        return familyDataFetcher.fetchFamilyWith(snapshot, FamilyId(familyId)) {
            dorraRixDao.findByMacAddress(familyId, macAddress)?.let { fpEntity ->
                dorraRixConverter.fetchProductDetails(fpEntity)
            }
        }
    }

    /**
     * The family id is used only for fetchFamilyWith; the DAO lookup itself goes by DorraRix id
     * alone.
     */
    override suspend fun loadCachedDorraRix(familyId: String, dorraRixId: String, snapshot: SensorSnapshot): ProductSelection? {
        return familyDataFetcher.fetchFamilyWith(snapshot, FamilyId(familyId)) {
            dorraRixDao.findById(DorraRixId(dorraRixId))?.let { fpEntity ->
                dorraRixConverter.fetchProductDetails(fpEntity)
            }
        }
    }

    /**
     * The local flow is built lazily in a lambda that is handed to observeFamily along with the
     * cache strategy.
     */
    override fun getDorraRixFlow(familyId: String, cacheStrategy: CacheStrategy): Flow<List<ProductSelection>> {
        return familyDataFetcher.observeFamily(cacheStrategy, FamilyId(familyId)) {
            createDorraRixFlow(familyId)
        }
    }

    /**
     * Each DAO emission is converted, and any entity the converter maps to null is dropped. For
     * example, three rows where one converts to null emit a list of two, and a family with no rows
     * emits an empty list.
     */
    private fun createDorraRixFlow(familyId: String): Flow<List<ProductSelection>> {
        return dorraRixDao.observeByFamily(familyId)
            .map { dorraRixEntities ->
                dorraRixEntities.mapNotNull { dorraRixEntity ->
                    dorraRixConverter.fetchProductDetails(dorraRixEntity)
                }
            }
    }
}
