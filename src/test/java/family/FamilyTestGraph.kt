/*
 * Wires the app's family data classes into one object for a single account. It holds an Apollo
 * client that signs every request for the given email, an in-memory Room database, a cache manager
 * backed by a temp-file key store, and FamilyService on top of these. One Account object serves as
 * both account sources, so the family id the service saves is the same one it later observes.
 * Tests build one graph for each account they need, for example an owner or a guest.
 */
package family

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.batch.ChildProfileDao_Impl
import app.batch.DorraRixDaoImpl
import app.batch.FamilyInvitationDao_Impl
import app.batch.FamilyMemberDao_Impl
import app.batch.NamedDeviceDaoImpl
import app.family.mapper.NamedDeviceApolloMapper
import app.family.api.FamilyApi
import app.family.service.FamilyService
import app.family5.CacheKeyModule
import app.family5.RelationshipConverter
import app.family6.FamilyRepository
import app.family6.FamilyRelationsRepository
import app.fetch.FetchHelper
import app.graphql.standInAccessToken
import app.rx2.AppConfig
import app.sensor.state.CacheKey
import cache.CacheManager
import cache.ConnectionChecker
import cache.PageCache
import cache.keys.CacheKeysSerializer
import cache.keys.CacheKeysTimestampStore
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import family.domain.AccountInfoSource
import family.domain.AccountSessionSource
import family.domain.ProductSaver
import identifiers.CountryCode
import java.io.File
import java.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The family data layer of one signed-in account, built from the app's classes against the
 * front-API stand-in. The account itself (its email and stored family id) is kept in memory here.
 */
class FamilyTestGraph(email: String) {
    val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every request carries a bearer token made once for the email, so the server treats each call
     * as coming from that account.
     */
    val apolloClient: ApolloClient = ApolloClient.Builder()
        .okHttpClient(
            OkHttpClient.Builder().addInterceptor(
                standInAccessToken(email).let { token ->
                    okhttp3.Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                },
            ).build(),
        )
        .serverUrl(AppConfig().frontApiUrl())
        .build()

    /**
     * The database is in memory, and RelationshipConverter has to be added here because the family
     * DAOs require it.
     */
    val database: FamilyTestDatabase = Room.inMemoryDatabaseBuilder(context, FamilyTestDatabase::class.java)
        .addTypeConverter(RelationshipConverter())
        .build()

    /**
     * The connection checker sees the active network with internet capability that online() sets
     * up.
     */
    val connectionChecker = ConnectionChecker(online(context))

    /**
     * The key store records a UTC timestamp for each cache key.
     */
    private val keyStore = CacheKeysTimestampStore(
        Clock.systemUTC(),
        DataStoreFactory.create(
            serializer = CacheKeysSerializer(
                Json {
                    // allowStructuredMapKeys lets maps with object keys serialize, writing them as
                    // arrays of key-value pairs.
                    allowStructuredMapKeys = true
                    // CacheKey is polymorphic, and CacheKeyModule registers the subclasses that
                    // can be stored.
                    serializersModule = SerializersModule { polymorphic(CacheKey::class) { CacheKeyModule().configure(this) } }
                },
            ),
            produceFile = { File.createTempFile("cache_keys", ".json", context.cacheDir).also { it.delete() } },
        ),
    )

    /**
     * Two CacheFetcher classes from different packages share the same key store, connection
     * checker and helper.
     */
    val cacheManager = CacheManager(
        keyStore,
        fetch.CacheFetcher(keyStore, connectionChecker, PageCache(), FetchHelper(keyStore)),
        app.fetch.CacheFetcher(connectionChecker, PageCache(), FetchHelper(keyStore)),
    )

    /**
     * This one Account is passed to FamilyService twice, once as the account information source
     * and once as the session source.
     */
    val account = Account(email)

    val childProfileDao = ChildProfileDao_Impl(database)

    /**
     * ProductSaver is given an empty lambda, so any products handed to it are dropped.
     */
    val familyRepository = FamilyRepository(
        cacheManager, apolloClient, database, NamedDeviceApolloMapper(Json), NamedDeviceDaoImpl(database),
        DorraRixDaoImpl(database), childProfileDao, ProductSaver { },
    )

    /**
     * FamilyService is the entry point the tests use, and every other field here feeds into it.
     */
    val familyService: FamilyApi = FamilyService(
        apolloClient, account, account, cacheManager,
        FamilyRelationsRepository(apolloClient, cacheManager, database, FamilyMemberDao_Impl(database), FamilyInvitationDao_Impl(database), account),
        familyRepository,
    )

    /**
     * Keeps the family id in a StateFlow. saveFamilyId sets it, and observeFamilyId returns that
     * same flow, so observers see a save immediately. The country is always DE.
     */
    class Account(private val email: String) : AccountInfoSource, AccountSessionSource {
        val familyId = MutableStateFlow<FamilyId?>(null)
        override suspend fun getAccountEmail() = email
        override suspend fun getAccountCountry() = CountryCode("DE")
        override fun observeFamilyId() = familyId
        override suspend fun saveFamilyId(familyId: FamilyId?) {
            this.familyId.value = familyId
        }
    }

    private companion object {
        /** Robolectric's active network, with internet access. */
        fun online(context: Context): ConnectivityManager {
            val manager = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // The capabilities are attached to whichever network is currently active, so a check
            // on activeNetwork reports internet access.
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            return manager
        }
    }
}
