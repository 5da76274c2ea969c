package app.family.service

import app.batch.ItemStore
import app.device2.ChildProfileInput
import family.ChildProfileId
import app.family.repository.ChildProfileRepository
import app.family5.FamilyDataCacheEntryKey
import app.family6.FamilyRepository
import app.graphql.operations.AddChildProfileMutation
import app.graphql.operations.RemoveChildProfileMutation
import app.graphql.operations.RemoveChildProfilePhotoMutation
import app.graphql.operations.SetChildProfilePhotoMutation
import app.graphql.operations.UpdateChildProfileMutation
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import com.pelrano.selterix.graphql.dataOrThrow
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.coroutine.b_2
import r4.z_2

/**
 * Every write below follows one order: send the mutation, require its data, then reload the family
 * cache entry keyed by familyId and refresh that family.
 */
internal class FamilyChildRepository(
    private val apolloClient: b_2,
    private val cacheManager: SensorSource,
    private val familyDataFetcher: FamilyRepository,
    private val childProfileDao: ItemStore,
) : ChildProfileRepository {

    override fun observeGarveNex(
        familyId: String,
        cacheStrategy: CacheStrategy
    ): Flow<FamilyData> {
        return familyDataFetcher.observeFamily(cacheStrategy, familyId) { childProfileDao.observeState() }
    }
    override suspend fun createChildProfile(
        firstName: String,
        birthdate: LocalDate,
        height: Double?,
        weight: Double?,
        familyId: String
    ): ChildProfileId {
        // The mutation and the cache work run on the IO dispatcher, not on the caller's thread.
        return withContext(Dispatchers.IO) {

            val childProfileInput = ChildProfileInput(
                name = firstName,
                birthday = birthdate,
                height_cm = z_2.c(height),
                weight_kg = z_2.c(weight)
            )
            val response = apolloClient
                .A(AddChildProfileMutation(childProfileInput, familyId))
                .b()
            // If dataOrThrow throws, the cache reload and family refresh below are skipped, so a
            // failed mutation leaves them as they were.
            val data = response.dataOrThrow()
            // The cache key carries only familyId, with null as its second part.
            cacheManager.load(FamilyDataCacheEntryKey(familyId, null))
            familyDataFetcher.refreshFamily(familyId)
            // The returned id comes from the mutation response, read after the refresh.
            ChildProfileId(data.addChildProfile.id)
        }
    }

    override suspend fun fetchChildProfile(childProfileId: String, familyId: String, source: SensorSnapshot): FamilyData? {
        // The lookup by childProfileId is passed as a lambda, so fetchFamilyWith decides when it
        // runs.
        return familyDataFetcher.fetchFamilyWith(source, familyId) { childProfileDao.find(childProfileId) }
    }

    override suspend fun fetchGarveNex(familyId: String, source: SensorSnapshot): FamilyData? {
        return familyDataFetcher.fetchFamilyWith(source, familyId) { childProfileDao.load() }
    }
    /**
     * Sends RemoveChildProfileMutation for childProfileId; familyId only picks the cache entry and
     * family to refresh.
     */
    override suspend fun syncChildProfile(childProfileId: String, familyId: String) {
        withContext(Dispatchers.IO) {
            val response = apolloClient
                .A(RemoveChildProfileMutation(childProfileId))
                .b()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(familyId, null))
            familyDataFetcher.refreshFamily(familyId)
        }
    }

    /**
     * Sends SetChildProfilePhotoMutation with photoId.
     */
    override suspend fun updateChildProfile(childProfileId: String, photoId: String, familyId: String) {
        withContext(Dispatchers.IO) {
            val response = apolloClient
                .A(SetChildProfilePhotoMutation(childProfileId, photoId))
                .b()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(familyId, null))
            familyDataFetcher.refreshFamily(familyId)
        }
    }

    /**
     * Sends UpdateChildProfileMutation for the existing childProfileId.
     */
    override suspend fun addChildProfile(
        childProfileId: String,
        firstName: String,
        birthdate: LocalDate,
        height: Double?,
        weight: Double?,
        familyId: String
    ) {
        withContext(Dispatchers.IO) {
            val childProfileInput = ChildProfileInput(
                name = firstName,
                birthday = birthdate,
                height_cm = z_2.c(height),
                weight_kg = z_2.c(weight)
            )
            val response = apolloClient
                .A(UpdateChildProfileMutation(childProfileInput, childProfileId))
                .b()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(familyId, null))
            familyDataFetcher.refreshFamily(familyId)
        }
    }

    /**
     * Sends RemoveChildProfilePhotoMutation for childProfileId.
     */
    override suspend fun deleteChildProfile(childProfileId: String, familyId: String) {
        withContext(Dispatchers.IO) {
            val response = apolloClient
                .A(RemoveChildProfilePhotoMutation(childProfileId))
                .b()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(familyId, null))
            familyDataFetcher.refreshFamily(familyId)
        }
    }

}
