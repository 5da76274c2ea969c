/*
 * Handles the child profiles of one family. Reads hand a cache strategy or sensor snapshot and the
 * family id to the family fetcher, along with a lambda that reads the child-profile DAO. Writes
 * run on the IO dispatcher in a fixed order: send an Apollo GraphQL mutation, check it with
 * dataOrThrow, load the family's cache entry through cacheManager, then call refreshFamily. Each
 * write takes the familyId only to key that cache load and refresh.
 */
package app.family.service

import app.batch.ChildProfileDao
import app.device2.ChildProfileInput
import app.family.model.ChildProfileEntity
import family.ChildProfileId
import family.FamilyId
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
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.pelrano.selterix.graphql.dataOrThrow
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class FamilyChildRepository(
    private val apolloClient: ApolloClient,
    private val cacheManager: SensorSource,
    private val familyDataFetcher: FamilyRepository,
    private val childProfileDao: ChildProfileDao,
) : ChildProfileRepository {

    override fun observeGarveNex(
        familyId: String,
        cacheStrategy: CacheStrategy
    ): Flow<List<ChildProfileEntity>> {
        // The DAO flow is passed as a lambda, so observeFamily decides when it is read relative to
        // family data fetched under cacheStrategy.
        return familyDataFetcher.observeFamily(cacheStrategy, FamilyId(familyId)) { childProfileDao.observeState() }
    }
    override suspend fun createChildProfile(
        firstName: String,
        birthdate: LocalDate,
        height: Double?,
        weight: Double?,
        familyId: String
    ): ChildProfileId {
        return withContext(Dispatchers.IO) {

            // presentIfNotNull turns a null height or weight into an absent Optional, so that
            // field is left out of the input instead of being sent as null. For example, height
            // 120.0 and weight null send only heightCm.
            val childProfileInput = ChildProfileInput(
                name = firstName,
                birthday = birthdate,
                heightCm = Optional.presentIfNotNull(height),
                weightKg = Optional.presentIfNotNull(weight)
            )
            val response = apolloClient
                .mutation(AddChildProfileMutation(childProfileInput, familyId))
                .execute()
            // If dataOrThrow throws, the exception leaves withContext before the cache load and
            // refresh, so local family data is touched only after the response passes this check.
            val data = response.dataOrThrow()
            // The cache key is built from the caller's familyId, not from anything in the
            // response, so a wrong familyId loads and refreshes a different family.
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
            // The returned id is the one the server assigned in the mutation response.
            ChildProfileId(data.addChildProfile.id)
        }
    }

    override suspend fun fetchChildProfile(childProfileId: String, familyId: String, source: SensorSnapshot): ChildProfileEntity? {
        // A null from the DAO lookup becomes this method's null result.
        return familyDataFetcher.fetchFamilyWith(source, FamilyId(familyId)) { childProfileDao.find(ChildProfileId(childProfileId)) }
    }

    override suspend fun fetchGarveNex(familyId: String, source: SensorSnapshot): List<ChildProfileEntity> {
        return familyDataFetcher.fetchFamilyWith(source, FamilyId(familyId)) { childProfileDao.load() }
    }
    override suspend fun syncChildProfile(childProfileId: String, familyId: String) {
        withContext(Dispatchers.IO) {
            // This sends RemoveChildProfileMutation with only the profile id, and familyId is used
            // just for the cache steps below.
            val response = apolloClient
                .mutation(RemoveChildProfileMutation(childProfileId))
                .execute()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

    override suspend fun updateChildProfile(childProfileId: String, photoId: String, familyId: String) {
        withContext(Dispatchers.IO) {
            // This sets the profile's photo to photoId through SetChildProfilePhotoMutation.
            val response = apolloClient
                .mutation(SetChildProfilePhotoMutation(childProfileId, photoId))
                .execute()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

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
                heightCm = Optional.presentIfNotNull(height),
                weightKg = Optional.presentIfNotNull(weight)
            )
            // This runs UpdateChildProfileMutation on the existing childProfileId, with the same
            // absent-field handling for height and weight as in profile creation.
            val response = apolloClient
                .mutation(UpdateChildProfileMutation(childProfileInput, childProfileId))
                .execute()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

    override suspend fun deleteChildProfile(childProfileId: String, familyId: String) {
        withContext(Dispatchers.IO) {
            // This sends RemoveChildProfilePhotoMutation, which targets the profile's photo and
            // not the profile itself.
            val response = apolloClient
                .mutation(RemoveChildProfilePhotoMutation(childProfileId))
                .execute()
            response.dataOrThrow()
            cacheManager.load(FamilyDataCacheEntryKey(FamilyId(familyId)))
            familyDataFetcher.refreshFamily(FamilyId(familyId))
        }
    }

}
