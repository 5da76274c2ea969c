/*
 * Loads the user's family, its members and invitations, through a GraphQL query, stores it in two
 * Room tables, and rebuilds a Family from those tables. Each public method passes the same fetch
 * and save steps to the cache source, keyed by the family id. They differ in the strategy they
 * pass and in how cached data is read: not at all, once, or as a live flow. Before writing, the
 * save step asks the account provider for the account email and maps the network family with it.
 */
package app.family6

import androidx.room.withTransaction
import family.domain.AccountInfoSource
import app.batch.FamilyInvitationDao
import app.batch.FamilyMemberDao
import androidx.room.RoomDatabase
import app.family.mapper.toDomainMember
import app.family.mapper.toFamily
import app.family.mapper.toUser
import family.model.Family
import app.family5.FamilyRelationsCacheEntryKey
import app.graphql.operations.MyFamilyMembershipsQuery
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import family.FamilyId
import app.sensor.state.SensorSource
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.graphql.dataOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class FamilyRelationsRepository(
    private val apolloClient: ApolloClient,
    private val cacheManager: SensorSource,
    private val manualDatabase: RoomDatabase,
    private val familyMemberDao: FamilyMemberDao,
    private val familyInvitationDao: FamilyInvitationDao,
    private val familyAccountInformationDataProvider: AccountInfoSource
) {
    // Only the first membership's family is used.
    private suspend fun queryFamily(): MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family? {
        val result = apolloClient.query(MyFamilyMembershipsQuery()).execute()
        // An empty memberships list gives null here, and that null is what the save step receives.
        return result.dataOrThrow().myFamilyMemberships.firstOrNull()?.family
    }

    private suspend fun persistFamily(family: Family?) {
        // Both writes share one transaction, so the member and invitation tables are changed
        // together.
        manualDatabase.withTransaction {
            // A null family clears the member table, because replaceAll gets an empty list.
            familyMemberDao.replaceAll(family?.members?.map { it.toUser() } ?: emptyList())
            familyInvitationDao.remove(family?.invitations?.map { it.toDomainMember() } ?: listOf())
        }
    }

    private fun observeFamily(familyId: FamilyId): Flow<Family> {
        // combine emits nothing until both DAO flows have emitted once; after that, a change in
        // either table yields a new Family.
        return combine(
            familyMemberDao.observeAllMembers(),
            familyInvitationDao.observeState()
        ) { allMembers, invitations ->
            Family(allMembers, invitations, familyId)
        }
    }

    /**
     * Forces the network strategy and returns nothing, so a call only fetches and persists. The
     * empty loadFromCache means no stored data is read.
     */
    suspend fun refreshFamily(familyId: FamilyId) {
        cacheManager.subscribe(
            cacheKey = FamilyRelationsCacheEntryKey(familyId),
            cacheStrategy = SensorSnapshot.NetworkSource,
            fetch = { queryFamily() },
            saveFetchResult = { family ->
                val familyAccountInfo = familyAccountInformationDataProvider.getAccountEmail()
                persistFamily(family.toFamily(familyAccountInfo))
            },
            loadFromCache = {}
        )
    }

    suspend fun fetchFamily(
        familyId: FamilyId,
        cacheStrategy: SensorSnapshot
    ): Family? {
        return cacheManager.subscribe(
            cacheKey = FamilyRelationsCacheEntryKey(familyId),
            cacheStrategy = cacheStrategy,
            fetch = { queryFamily() },
            saveFetchResult = { family ->
                val familyAccountInfo = familyAccountInformationDataProvider.getAccountEmail()
                persistFamily(family.toFamily(familyAccountInfo))
            },
            loadFromCache = { manualDatabase.withTransaction { Family(familyMemberDao.getAllMembers(), familyInvitationDao.load(), familyId) } }
        )
    }

    fun watchFamily(
        familyId: FamilyId,
        cacheStrategy: CacheStrategy
    ): Flow<Family> {
        // The cached side here is a flow, so collectors get a new Family whenever either table
        // changes after a save.
        return cacheManager.observe(
            cacheKey = FamilyRelationsCacheEntryKey(familyId),
            cacheStrategy = cacheStrategy,
            fetch = { queryFamily() },
            saveFetchResult = { family ->
                val familyAccountInfo = familyAccountInformationDataProvider.getAccountEmail()
                persistFamily(family.toFamily(familyAccountInfo))
            },
            loadFromCache = { observeFamily(familyId) }
        )
    }
}
