/*
 * Connects a local named-device DAO with a GraphQL backend and turns stored entities into domain
 * objects through NamedDeviceSettingsMapper. Observe and fetch methods read DAO queries directly
 * or through FamilyRepository, passing it a cache strategy or fetch source, the family id and a
 * block. Write methods run an Apollo mutation on Dispatchers.IO and call dataOrThrow on the
 * response. Only when that succeeds do they load the family's cache entry and then refresh the
 * family. Deletion removes the local row first and sends the remote removal only if a row came
 * back.
 */
package app.family.service

import app.batch.NamedDeviceDao
import app.data.repository.IxtaRenRepository
import app.device.handle.NamedDevice
import app.device.handle.toJsonElement
import app.device2.Name
import app.device2.NamedDeviceAddInput
import app.device2.NamedDeviceSettingsUpdateInput
import app.family.mapper.toSensorType
import app.family.mapper.NamedDeviceSettingsMapper
import app.family.model.NamedDeviceEntity
import app.family5.FamilyDataCacheEntryKey
import app.family6.FamilyRepository
import app.graphql.error.ApiErrorType
import app.graphql.operations.AddNamedDeviceMutation
import app.graphql.operations.RemoveNamedDeviceMutation
import app.graphql.operations.UpdateNamedDeviceWithSettingsMutation
import logging.Logger
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import com.pelrano.selterix.graphql.ApiCallException
import com.pelrano.selterix.graphql.dataOrThrow
import com.apollographql.apollo.ApolloClient
import family.DorraRixBase
import family.DorraRixId
import family.FamilyId
import family.NamedDeviceId
import family.ProductModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import identifiers.MacAddress

class NamedDeviceRepository(
    private val ixtaRenDao: NamedDeviceDao,
    private val apolloClient: ApolloClient,
    private val familyDataFetcher: FamilyRepository,
    private val cacheManager: SensorSource,
    private val apolloJsonObjectJson: Json,
    private val namedDeviceConverter: NamedDeviceSettingsMapper
) : IxtaRenRepository {

    /**
     * Because flowOn comes before map, only the DAO query runs on IO; the mapping to domain
     * objects runs in the collector's context.
     */
    override fun observeIxtaRen(): Flow<List<DorraRixBase>> =
        ixtaRenDao.observeAll()
            .flowOn(Dispatchers.IO)
            .map { namedDeviceConverter.toDomainList(it) }

    /**
     * The product models are handed unchanged to observeByIds, so the DAO decides how an empty
     * list is matched.
     */
    override fun observeIxtaRenByTypes(
        namedDeviceTypes: List<ProductModel>
    ): Flow<List<DorraRixBase>> =
        ixtaRenDao
            .observeByIds(namedDeviceTypes)
            .flowOn(Dispatchers.IO)
            .map { namedDeviceConverter.toDomainList(it) }

    override suspend fun fetchNamedDevice(
        familyId: String,
        macAddress: String,
        fetchSource: SensorSnapshot
    ): DorraRixBase? {

        // The block runs a DAO call keyed by the MAC address, and its call is passed to
        // FamilyRepository along with the fetch source and family id.
        val entity = familyDataFetcher.fetchFamilyWith(fetchSource, FamilyId(familyId)) {
            ixtaRenDao.deleteById(MacAddress(macAddress))
        }

        // A null result from fetchFamilyWith comes back as null; it is never passed to the mapper.
        return entity?.let { namedDeviceConverter.toDomain(it) }
    }

    override suspend fun fetchNamedDeviceByProduct(
        familyId: String,
        namedDeviceId: String,
        fetchSource: SensorSnapshot
    ): DorraRixBase? {

        // Works the same way as fetchNamedDevice, but the DAO call is keyed by a NamedDeviceId
        // built from namedDeviceId.
        val entity = familyDataFetcher.fetchFamilyWith(fetchSource, FamilyId(familyId)) {
            ixtaRenDao.deleteByFamilyId(NamedDeviceId(namedDeviceId))

        }

        return entity?.let { namedDeviceConverter.toDomain(it) }
    }

    /**
     * No flowOn is applied here, so each emission is converted in whatever context observeFamily's
     * flow delivers it.
     */
    override fun observeNamedDevice(
        familyId: String,
        dorraRixId: String,
        cacheStrategy: CacheStrategy
    ): Flow<List<DorraRixBase>> =
        familyDataFetcher.observeFamily(cacheStrategy, FamilyId(familyId)) {
            ixtaRenDao.observeByFamily(DorraRixId(dorraRixId))
        }.map {
            namedDeviceConverter.toDomainList(it)
        }

    override fun observeFamilyDevices(
        familyId: String,
        cacheStrategy: CacheStrategy
    ): Flow<List<DorraRixBase>> {
        return familyDataFetcher
            .observeFamily(cacheStrategy, FamilyId(familyId)) {
                // The family id is wrapped twice: once as the key for observeFamily and once for
                // the DAO query inside the block.
                ixtaRenDao.observeById(FamilyId(familyId))
            }
            .map {
                namedDeviceConverter.toDomainList(it)
            }
    }

    override suspend fun fetchFamilyDevices(
        familyId: String,
        fetchSource: SensorSnapshot
    ): List<DorraRixBase> {
        val result = familyDataFetcher.fetchFamilyWith(fetchSource, FamilyId(familyId)) {
            ixtaRenDao.getByFamilyId(FamilyId(familyId))
        }

        return namedDeviceConverter.toDomainList(result)

    }

    override suspend fun fetchDevicesByFamilyAndTypes(
        familyId: String,
        types: List<ProductModel>,
        fetchSource: SensorSnapshot,
    ): List<DorraRixBase> {
        // The requested product models go to the DAO call inside the block; the family id is used
        // only by fetchFamilyWith.
        val result = familyDataFetcher.fetchFamilyWith(fetchSource, FamilyId(familyId)) {
            ixtaRenDao.deleteAllByIds(types)
        }
        return namedDeviceConverter.toDomainList(result)
    }

    /**
     * The settings sent are always CalraZo2Device, whatever kind of device id refers to.
     */
    override suspend fun updateDeviceName(
        familyId: String,
        id: String,
        name: String
    ) = executeUpdate(familyId, id, name, NamedDevice.CalraZo2Device)

    /**
     * Sends an add mutation rather than an update, with the type set to SOOTHING_HANDLE and
     * EvreRoDevice as the settings.
     */
    override suspend fun renameEvreRo(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String,
    ) = runMutation(
        familyId = familyId,
        name = name,
        macAddress = macAddress,
        dorraRixId = dorraRixId,
        productModel = ProductModel.SOOTHING_HANDLE,
        modelSettings = NamedDevice.EvreRoDevice
    )

    /**
     * A new CalraZo3Device is built from the argument, so carDescription is the only value copied
     * into the settings that are sent.
     */
    override suspend fun updateCarDevice(
        familyId: String,
        id: String,
        name: String,
        device: NamedDevice.CalraZo3Device
    ) = executeUpdate(familyId, id, name, device = NamedDevice.CalraZo3Device(device.carDescription))

    /**
     * Add mutation typed CHEST_CLIP_2 with CalraZo2Device settings; the MAC address and dorraRixId
     * come from the caller.
     */
    override suspend fun updateCalraZoDevice(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String
    ) = runMutation(
        familyId = familyId,
        name = name,
        macAddress = macAddress,
        dorraRixId = dorraRixId,
        productModel = ProductModel.CHEST_CLIP_2,
        modelSettings = NamedDevice.CalraZo2Device
    )

    /**
     * Same as updateCalraZoDevice but typed CHEST_CLIP_3, with settings that carry only the given
     * device's carDescription.
     */
    override suspend fun updateCalraZoDeviceWithCar(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String,
        device: NamedDevice.CalraZo3Device
    ) = runMutation(
        familyId = familyId,
        name = name,
        macAddress = macAddress,
        dorraRixId = dorraRixId,
        productModel = ProductModel.CHEST_CLIP_3,
        modelSettings = NamedDevice.CalraZo3Device(device.carDescription)
    )

    /**
     * The local DAO removal runs first and decides whether the backend is called at all. A null
     * result is logged as not found and makes no network request.
     */
    override suspend fun deleteNamedDevice(id: String, familyId: String) {
        withContext(Dispatchers.IO) {
            val removed = ixtaRenDao.deleteByFamilyId(NamedDeviceId(id))
            if (removed != null) {
                upsertNamedDevice(removed, familyId)
            } else {
                Logger.log("Trying to delete named device with id ${NamedDeviceId(id)} - not found")
            }
        }
    }

    /**
     * Updates the device's name and settings by id. Then it reloads the family's data the same way
     * runMutation does.
     */
    private suspend fun executeUpdate(
        familyId: String,
        id: String,
        name: String,
        device: NamedDevice,
    ) {
        withContext(Dispatchers.IO) {
            val mutation = UpdateNamedDeviceWithSettingsMutation(
                namedDevice = Name(name),
                namedDeviceSettings = NamedDeviceSettingsUpdateInput(
                    settings = device
                        .toJsonElement(apolloJsonObjectJson)
                        .jsonObject
                ),
                id = id
            )

            val response = apolloClient.mutation(mutation).execute()

            // If the response carries errors, this throws before the cache load and the family
            // refresh, so neither step happens after a failed mutation.
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

    /**
     * Builds the add input from the caller's values. The type is derived from productModel through
     * toSensorType, and the settings are serialized like those in executeUpdate.
     */
    private suspend fun runMutation(
        familyId: String,
        name: String,
        macAddress: String,
        dorraRixId: String,
        productModel: ProductModel,
        modelSettings: NamedDevice
    ) {
        withContext(Dispatchers.IO) {
            val mutation = AddNamedDeviceMutation(
                namedDevice = NamedDeviceAddInput(
                    dorraRixId = dorraRixId,
                    type = productModel.toSensorType(),
                    macAddress = macAddress,
                    settings = modelSettings
                        .toJsonElement(apolloJsonObjectJson)
                        .jsonObject,
                    name = name
                ),
                familyId = familyId,
            )
            val response = apolloClient.mutation(mutation).execute()

            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

    /**
     * Sends a remove mutation for the entity's id. It runs inside the caller's IO context and does
     * not switch dispatchers itself.
     */
    private suspend fun upsertNamedDevice(
        removed: NamedDeviceEntity,
        familyId: String
    ) {
        try {
            val mutation = RemoveNamedDeviceMutation(id = removed.id.value)
            val response = apolloClient.mutation(mutation).execute()

            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        } catch (e: ApiCallException) {
            when {
                // An ENTITY_NOT_FOUND error is absorbed: the DAO lookup runs and the method
                // returns without loading the cache or refreshing the family.
                e.hasErrorType(ApiErrorType.ENTITY_NOT_FOUND) -> {
                    ixtaRenDao.findById(removed.id)
                }

                else -> throw e
            }
        }
    }
}
