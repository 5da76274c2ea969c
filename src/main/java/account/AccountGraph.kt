/*
 * Builds the shared pieces of the account kit once per graph and hands out account operations
 * through the AccountComponent getters. The REST stack is wired in dependency order. The Retrofit
 * instance takes an HTTP client with a request interceptor and a token authenticator. The auth and
 * account APIs come from that Retrofit, and the auth client and login service sit on those APIs.
 * The store getter and the refresh token manager getter return the same instance each time, while
 * each operation getter makes a new object.
 */
package account

import account.core.AccountMapper
import account.core.OpenIdTokenMapper
import account.core.ResourceStringProvider
import account.core.SystemTimeSource
import api.AuthClient
import api.ErrorHandler
import android.content.Context
import app.di.factory.OpenIdCredentialsEncoder
import app.di.factory.OpenIdPayloadParser
import app.di.factory.OpenIdUtils
import app.di5.AccountComponent
import auth.OpenIdAuthenticator
import auth.OpenIdLoginService
import auth.RefreshTokenManager
import com.ralnetra.meltaza.injection.CareeRestApiModule
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import config.ServerConfig
import cysatix.ChangeEmailOperation
import cysatix.ChangePasswordOperation
import cysatix.ChangeUserInfoOperation
import cysatix.DeleteAccountUseCase
import cysatix.EmailExistsUseCase
import cysatix.EmailLoginOperation
import cysatix.EmailRegistrationUseCase
import cysatix.GetCountriesUseCase
import cysatix.GetCurrentAccountUseCase
import cysatix.LogOutUseCase
import cysatix.RequestPasswordResetUseCase
import login.account.AccountRepository
import login.account.AccountStoreProvider
import network.auth.AuthInterceptor

/**
 * The account kit over the account server that [serverConfig] names.
 */
fun InjectionTarget(context: Context, serverConfig: ServerConfig): InjectionTarget =
    InjectionTarget(AccountGraph(context.applicationContext, serverConfig))

/**
 * The account kit's object graph: one account store, REST client and token manager; a new
 * operation on each request, as each runs once at a time.
 */
internal class AccountGraph(context: Context, serverConfig: ServerConfig) : AccountComponent {
    private val rest = CareeRestApiModule()
    private val timeSource = SystemTimeSource()
    private val tokenMapper = OpenIdTokenMapper()
    // The one token mapper is shared between the repository and its account mapper.
    private val accountStore = AccountRepository(AccountStoreProvider.getDataStore(context), AccountMapper(tokenMapper), tokenMapper)
    // The lambda reads authClient only when it is called. authClient is declared further down and
    // is built on the Retrofit instance that needs this manager, so it can't exist yet, and the
    // lambda breaks that cycle.
    private val refreshTokenManager = RefreshTokenManager { authClient }
    // Every API below comes from this one Retrofit, so all of them go through the same interceptor
    // and authenticator.
    private val retrofit = rest.provideRetrofit(
        serverConfig,
        rest.provideHttpClient(
            AuthInterceptor(OpenIdCredentialsEncoder(serverConfig), accountStore, serverConfig, timeSource),
            rest.provideTokenAuthenticator(refreshTokenManager),
        ),
        rest.provideGson(),
    )
    private val authApi: AuthRestService.Api = rest.provideAuthApi(retrofit)
    private val accountApi = rest.provideAccountApi(retrofit)
    private val authClient: AuthClient =
        AuthClient(authApi, ErrorHandler(retrofit, ResourceStringProvider(context.resources)), accountStore, timeSource)
    private val loginService = OpenIdLoginService(
        OpenIdAuthenticator(serverConfig, OpenIdPayloadParser(), authApi),
        OpenIdUtils(authApi, authClient, timeSource),
    )

    override fun getEmailRegistrationUseCase() = EmailRegistrationUseCase(authClient, loginService, accountStore, accountApi)

    override fun getChangePasswordOperation() = ChangePasswordOperation(authClient, accountApi, accountStore)

    // Does nothing; InjectionTarget reaches the graph only through the getters.
    override fun inject(injectionTarget: InjectionTarget) = Unit

    override fun getEmailLoginOperation() = EmailLoginOperation(loginService, authClient, accountStore)

    override fun getRequestPasswordResetUseCase() = RequestPasswordResetUseCase(authClient, accountApi)

    override fun getEmailExistsUseCase() = EmailExistsUseCase(authClient, accountApi)

    override fun getAccountRepository() = accountStore

    override fun getCurrentAccountUseCase() = GetCurrentAccountUseCase(accountStore)

    override fun getRefreshTokenManager() = refreshTokenManager

    override fun getDeleteAccountUseCase() = DeleteAccountUseCase(authClient, accountStore, accountApi)

    override fun getChangeEmailOperation() = ChangeEmailOperation(authClient, accountStore, accountApi)

    // Unlike the auth and account APIs, the countries API is made from the Retrofit instance anew
    // on each call.
    override fun getCountriesUseCase() = GetCountriesUseCase(rest.provideCountriesApi(retrofit), authClient)

    override fun getChangeUserInfoOperation() = ChangeUserInfoOperation(accountStore, authClient, accountApi)

    override fun getLogOutUseCase() = LogOutUseCase(accountStore)
}
