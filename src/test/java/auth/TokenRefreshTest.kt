/*
 * Assembles the account HTTP stack from ContextModule and CareeRestApiModule, logs a user in and
 * expires its access tokens on the server. It then checks that a request with the old token
 * succeeds after one refresh, and that a refresh token used a second time is refused. Koin is
 * started with the secret key module in the first init, which runs before the property
 * initializers below it, and stopped after the test. The token authenticator reaches AuthClient
 * through a lambda because AuthClient needs the Retrofit instance built on that same HTTP client.
 * The second init assigns authClient once retrofit and authApi exist.
 */
package auth

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import account.core.AccountMapper
import account.core.OpenIdTokenMapper
import api.AuthClient
import api.ErrorHandler
import app.di.factory.OpenIdCredentialsEncoder
import app.di.factory.OpenIdUtils
import app.graphql.standInAccessToken
import app.keystore.SecretKeyModule
import app.rx2.AppConfig
import com.pelrano.selterix.R
import com.ralnetra.meltaza.injection.CareeRestApiModule
import com.ralnetra.meltaza.injection.ContextModule
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import kotlinx.coroutines.runBlocking
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import network.auth.AuthInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StandInServers

/** The account kit's HTTP client, joined as its modules join it: a 401 makes it refresh the stored token once. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class TokenRefreshTest {

    init {
        startKoin { modules(SecretKeyModule.createModule()) }
    }

    @After
    fun stop() = stopKoin()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val serverConfig = DefaultServerConfig(
        context, AppConfig().accountApiUrl(), R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
    )
    private val contextModule = ContextModule(context)
    private val rest = CareeRestApiModule()
    /**
     * The account store sits on the context module's DataStore: logIn writes the account to it,
     * and a successful refresh leaves a new token there.
     */
    private val store = contextModule.provideAccountRepository(
        contextModule.provideDataStore(), AccountMapper(OpenIdTokenMapper()), OpenIdTokenMapper(),
    )
    private val locale = contextModule.provideTimeSource()
    private lateinit var authClient: AuthClient
    /**
     * The lambda reads authClient only when the refresh manager asks for it, so building the
     * client before authClient is set does not fail.
     */
    private val client = rest.provideHttpClient(
        AuthInterceptor(OpenIdCredentialsEncoder(serverConfig), store, serverConfig, locale),
        rest.provideTokenAuthenticator(RefreshTokenManagerFactory.newInstance { authClient }),
    )
    private val retrofit = rest.provideRetrofit(serverConfig, client, rest.provideGson())
    private val authApi: AuthRestService.Api = rest.provideAuthApi(retrofit)

    init {
        authClient = AuthClient(authApi, ErrorHandler(retrofit, contextModule.provideResourceProvider()), store, locale)
    }

    /**
     * Requests a token with the password, fetches the profile with it and stores the account, so
     * the refresh finds it in the store, then returns the original token.
     */
    private fun logIn(email: String) = runBlocking {
        standInAccessToken(email, "pw-1")
        val token = OpenIdUtils(authApi, authClient, locale).requestToken(email, "pw-1")
        store.setAccount2(authClient.fetchProfile(token, "password"))
        token
    }

    /** One test: the account store's DataStore lives as long as the sandbox, past one test's files. The server takes each refresh token once. */
    @Test
    fun expiredAccessTokenIsRefreshedOnceAndASpentRefreshTokenLeavesThe401() {
        val old = logIn("refresh@example.com")
        StandInServers.account.expireAccessTokens("refresh@example.com")

        // Sends the now expired access token explicitly, so a 200 shows the client refreshed and
        // retried.
        val me = authApi.me("Bearer ${old.accessToken}").execute()

        assertEquals(200, me.code())
        assertEquals("refresh@example.com", me.body()!!.email)
        val account = runBlocking { store.getAccount2() }!!
        // A changed stored refresh token shows that the refresh ran and its result was saved.
        assertNotEquals(old.refreshToken, account.token.refreshToken)

        // Puts the already used refresh token back and expires the new access tokens, so the next
        // refresh must rest on a refresh token the server has already taken.
        runBlocking { store.setAccount2(account.copy(token = old)) }
        StandInServers.account.expireAccessTokens("refresh@example.com")
        // With that refresh refused, the 401 is returned to the caller.
        assertEquals(401, authApi.me("Bearer ${account.token.accessToken}").execute().code())
    }
}
