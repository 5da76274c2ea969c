/*
 * Implements the family API on top of GraphQL calls, a per-account cache keyed by the account
 * email, and two repositories that hold family and relations data. Reads resolve the current
 * family id through the cache layer, which fetches the first membership from the server when
 * needed and stores the result through the session source. Each mutation that needs a family id
 * resolves it first and fails (or, in one case, returns) before any network write when there is
 * none. After a successful write, the affected cache key is passed to the cache manager's load and
 * the matching repository is refreshed. IO work is moved onto Dispatchers.IO.
 */
package app.family.service

import app.family.api.FamilyApi
import app.family5.FamilyDataCacheEntryKey
import app.family5.FamilyIdCacheEntryKey
import app.family5.FamilyRelationsCacheEntryKey
import app.family.mapper.toRelationType
import app.family.mapper.toSensorRelation
import app.family.mapper.toModel
import family.domain.AccountInfoSource
import family.domain.AccountSessionSource
import app.family6.FamilyRelationsRepository
import app.family6.FamilyRepository
import app.graphql.operations.CancelInvitationMutation
import app.graphql.operations.CreateNewFamilyMutation
import app.graphql.operations.GetMyFamilyIdsQuery
import app.graphql.operations.InviteToExistingFamilyMutation
import app.graphql.operations.JoinFamilyMutation
import app.graphql.operations.MyFamilyMembershipsRelationshipQuery
import app.graphql.operations.RemoveFamilyMemberMutation
import app.graphql.operations.ResendInvitationMutation
import app.graphql.operations.UpdateFamilyMembershipMutation
import app.device2.FamilyMemberUpdateInput
import app.device2.InviteInput
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import app.sensor.state.SensorSource
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.graphql.dataOrThrow
import com.pelrano.selterix.shared.family.api.exception.FamilyNotPresentException
import com.pelrano.selterix.shared.family.api.exception.NotMemberOfAnyFamilyException
import family.FamilyId
import family.FamilyInvitationId
import family.FamilyJoinResult
import family.FamilyRelationship
import family.model.Family
import family.model.FamilyInfo
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * The cache manager and both repositories are used only through the calls shown here, and the
 * session source is the one store of the family id that this class writes to.
 */
internal class FamilyService(
    private val apolloClient: ApolloClient,
    private val familyAccountInformationDataProvider: AccountInfoSource,
    private val familyFamilyIdCacheDataProvider: AccountSessionSource,
    private val cacheManager: SensorSource,
    private val familyRelationsFetcher: FamilyRelationsRepository,
    private val familyDataFetcher: FamilyRepository,
): FamilyApi {

    /**
     * The cache key is built from the account email, so each account has its own cached id. On a
     * fetch, the first membership's id, or null when there is none, is saved through saveFamilyId.
     * The cache path takes only the first value of familyIdFlow.
     */
    override suspend fun fetchFamilyId(strategy: SensorSnapshot): FamilyId? {
        val email: String = familyAccountInformationDataProvider.getAccountEmail()
        val familyId = cacheManager.subscribe(
            cacheKey = FamilyIdCacheEntryKey(email),
            cacheStrategy = strategy,
            fetch = {
                fetchFamilyIdFromAccount()
            },
            saveFetchResult = {
                saveFamilyId(it)
            },
            loadFromCache = {familyIdFlow.first()}
        )
        return familyId
    }

    /**
     * A null family id becomes FamilyNotPresentException carrying the account email, so callers
     * never get a null family.
     */
    override suspend fun requireFamilyMember(strategy: SensorSnapshot): Family = withContext(Dispatchers.IO) {
        fetchFamilyId(strategy)?.let { id ->
            familyRelationsFetcher.fetchFamily(id, strategy)
        } ?: throw FamilyNotPresentException(familyAccountInformationDataProvider.getAccountEmail())
    }


    /**
     * Wrapping in flow defers reading the account email until collection, so each collector builds
     * its key from the email current at that moment. The cache path returns the whole familyIdFlow
     * rather than one value.
     */
    override fun observeFamilyId(cacheStrategy: CacheStrategy): Flow<FamilyId?> = flow {
            emitAll(
                cacheManager.observe(
                    cacheKey = FamilyIdCacheEntryKey(familyAccountInformationDataProvider.getAccountEmail()),
                    cacheStrategy = cacheStrategy,
                    fetch = {
                        fetchFamilyIdFromAccount()
                    },
                    saveFetchResult = {
                        saveFamilyId(it)
                    },
                    loadFromCache = {familyIdFlow}
                )
            )
        }


    override suspend fun getFamilyState(invitationCode: String): FamilyJoinResult = withContext(Dispatchers.IO) {

        // The old id must be read before replaceFamilyId stores the new one; afterwards the lookup
        // could yield the new family and the old family's keys would be lost.
        val oldFamilyId = fetchFamilyId(SensorSnapshot.CalraZoRequest())

        val result = apolloClient
            .mutation(JoinFamilyMutation(invitationCode))
            .execute()
            .toModel()
        // Any non-success join result is returned unchanged and no cache or repository is touched.
        if (result !is FamilyJoinResult.JoinFamilySuccess) return@withContext result

        // replaceFamilyId logs its own failures, so the steps below still run even if storing the
        // id failed.
        replaceFamilyId(result.familyId)
        // Cached data of the previous family is no longer valid
        oldFamilyId?.let {id ->
            cacheManager.load(FamilyRelationsCacheEntryKey(id))
            cacheManager.load(FamilyDataCacheEntryKey(id))
        }
        // Both repositories are refreshed for the joined family, not for the old one.
        familyRelationsFetcher.refreshFamily(result.familyId)
        familyDataFetcher.refreshFamily(result.familyId)
        result
    }



    /**
     * Runs CreateNewFamilyMutation and returns the created family's id, which is never null here;
     * that id is stored as the account's family before relations are refreshed.
     */
    override suspend fun getFamilyIdOrNull(name: String): FamilyId = withContext(Dispatchers.IO) {
        FamilyId(
            apolloClient
                .mutation(CreateNewFamilyMutation(name = name))
                .execute()
                .dataOrThrow()
                .createNewFamily.id
        )
            .also {
                replaceFamilyId(it)
                familyRelationsFetcher.refreshFamily(it)
            }
    }

    /**
     * Initialised once at construction and shared: fetchFamilyId reads its first value,
     * observeFamilyId exposes all of it.
     */
    private val familyIdFlow = familyFamilyIdCacheDataProvider.observeFamilyId()

    /**
     * transformLatest cancels the previous watchFamily collection whenever a new id arrives, so
     * only the latest family is emitted. A null id ends the flow with FamilyNotPresentException.
     */
    override fun observeFamilyIdByStrategy(cacheStrategy: CacheStrategy): Flow<Family> {
        return observeFamilyId(cacheStrategy).transformLatest {familyId ->
            if(familyId != null){
                emitAll(
                    familyRelationsFetcher.watchFamily(familyId, cacheStrategy)
                )
            } else {
                throw FamilyNotPresentException(familyAccountInformationDataProvider.getAccountEmail())
            }
        }
    }

    /**
     * The family id is resolved first only to choose which relations key and family to refresh.
     * The mutation itself targets the membership id, with the relationship mapped to the server's
     * type.
     */
    override suspend fun addMemberToFamily(id: String, relationship: FamilyRelationship) = withContext(Dispatchers.IO) {
        val familyId = fetchFamilyId(SensorSnapshot.CalraZoRequest()) ?: throw NotMemberOfAnyFamilyException()

        apolloClient
            .mutation(
                UpdateFamilyMembershipMutation(
                    id = id,
                    memberData = FamilyMemberUpdateInput(
                        relationshipToDependant = relationship.toSensorRelation()
                    ),
                )
            )
            .execute()
            .dataOrThrow()

        cacheManager.load(FamilyRelationsCacheEntryKey(familyId))
        familyRelationsFetcher.refreshFamily(familyId)
    }

    /**
     * Only the first membership is used when there are several; an empty list throws
     * NotMemberOfAnyFamilyException.
     */
    override suspend fun getFamilyInfo() = withContext(Dispatchers.IO) {
        val membership = apolloClient
            .query(MyFamilyMembershipsRelationshipQuery())
            .execute()
            .dataOrThrow()
            .myFamilyMemberships
            .firstOrNull() ?: throw NotMemberOfAnyFamilyException()

        return@withContext membership.run {
            FamilyInfo(
                id = id,
                relationshipToDependant = relationshipToDependant.toRelationType()
            )
        }
    }

    /**
     * Sends ResendInvitationMutation for the given invitation code, then refreshes the current
     * family's relations exactly as the other member operations do.
     */
    override suspend fun removeMemberFromFamily(invitationCode: String) {
        withContext(Dispatchers.IO) {
            val familyId = fetchFamilyId(SensorSnapshot.CalraZoRequest()) ?: throw NotMemberOfAnyFamilyException()

            apolloClient
                .mutation(ResendInvitationMutation(invitationCode = invitationCode))
                .execute()
                .dataOrThrow()

            cacheManager.load(FamilyRelationsCacheEntryKey(familyId))
            familyRelationsFetcher.refreshFamily(familyId)
        }
    }

    /**
     * Refetches the id from the server, stores it, then passes the account's id key to load. Any
     * failure is logged and swallowed rather than thrown.
     */
    override suspend fun invalidateFamilyId() {
        withContext(Dispatchers.IO) {
            try {
                familyFamilyIdCacheDataProvider.saveFamilyId(fetchFamilyIdFromAccount())
                cacheManager.load(FamilyIdCacheEntryKey(familyAccountInformationDataProvider.getAccountEmail()))
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled, so cancellation is not logged and
                // swallowed as an ordinary error.
                coroutineContext.ensureActive()
                Timber.e(e, "Failed to invalidate family ID")
            }
        }
    }

    /**
     * Removes a member by their member id; fails with NotMemberOfAnyFamilyException before any
     * mutation when there is no current family.
     */
    override suspend fun deleteMemberFromFamily(familyMemberId: String) {
        withContext(Dispatchers.IO) {
            val familyId = fetchFamilyId(SensorSnapshot.CalraZoRequest()) ?: throw NotMemberOfAnyFamilyException()

            apolloClient
                .mutation(RemoveFamilyMemberMutation(familyMemberId = familyMemberId))
                .execute()
                .dataOrThrow()

            cacheManager.load(FamilyRelationsCacheEntryKey(familyId))
            familyRelationsFetcher.refreshFamily(familyId)
        }
    }


    override suspend fun removeMemberByAccount(invitationCode: String) {
        withContext(Dispatchers.IO) {
            // Unlike the other member operations, a missing family id is a silent no-op here
            // rather than an exception.
            val familyId = fetchFamilyId(SensorSnapshot.CalraZoRequest()) ?: return@withContext

            apolloClient
                .mutation(CancelInvitationMutation(invitationCode))
                .execute()
                .dataOrThrow()

            cacheManager.load(FamilyRelationsCacheEntryKey(familyId))
            familyRelationsFetcher.refreshFamily(familyId)
        }
    }

    /**
     * Sends an invitation into the current family and returns the new invitation's id.
     */
    override suspend fun createFamily(
        familyName: String,
        givenName: String,
        email: String,
        relationship: FamilyRelationship,
        admin: Boolean,
    ): FamilyInvitationId =
        withContext(Dispatchers.IO) {
            val familyId =
                fetchFamilyId(SensorSnapshot.CalraZoRequest()) ?: throw NotMemberOfAnyFamilyException()
            val invited = apolloClient
                .mutation(
                    InviteToExistingFamilyMutation(
                        familyId = familyId.value,
                        invite = InviteInput(
                            givenName = givenName,
                            familyName = familyName,
                            email = email,
                            relationshipToDependant = relationship.toSensorRelation(),
                            admin = admin
                        ))
                )
                .execute()
                .dataOrThrow()
                .inviteToExistingFamily.id

            // The relations refresh runs only after the mutation succeeds; a dataOrThrow failure
            // skips both steps.
            cacheManager.load(FamilyRelationsCacheEntryKey(familyId))
            familyRelationsFetcher.refreshFamily(familyId)
            FamilyInvitationId(invited)
        }

    /**
     * With several memberships only the first is used; an empty list yields null, which callers
     * treat as having no family.
     */
    private suspend fun fetchFamilyIdFromAccount(): FamilyId? {
        return withContext(Dispatchers.IO) {
            apolloClient
                .query(GetMyFamilyIdsQuery())
                .execute()
                .dataOrThrow()
                .myFamilyMemberships
                .firstOrNull()
                ?.let { FamilyId(it.family.id) }
        }
    }

    /**
     * A null id is stored as-is, so a "no family" result is cached as well.
     */
    private suspend fun saveFamilyId(familyId: FamilyId?) {
        familyFamilyIdCacheDataProvider.saveFamilyId(familyId)
    }


    /**
     * Errors are logged instead of thrown, so callers carry on with their follow-up refreshes even
     * if storing the id failed.
     */
    private suspend fun replaceFamilyId(familyId: FamilyId) {
        try {
            familyFamilyIdCacheDataProvider.saveFamilyId(familyId)
            cacheManager.load(FamilyIdCacheEntryKey(familyAccountInformationDataProvider.getAccountEmail()))
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            Timber.e(e, "Failed to replace family ID")
        }
    }
}
