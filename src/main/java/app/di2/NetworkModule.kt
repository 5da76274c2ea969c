/*
 * Builds the authenticated HTTP stack as lazy Koin singletons and exposes it through an Apollo
 * GraphQL client. Each GraphQL call goes from Apollo into the shared OkHttpClient. Its
 * interceptors stamp the bearer token, timezone, language and client-name headers and log the
 * exchange. On a 401 response the token authenticator asks InjectionTarget for a token refresher,
 * or forces a logout when the refresh throws. The components find each other through string
 * qualifiers, so registration and lookup names must match exactly.
 */
package app.di2

import account.InjectionTarget
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.pelrano.selterix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import logging.Logger
import retry.RetryInterceptor
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.tools.ForceLogOutHelper
import java.time.ZoneId
import java.util.Locale

object NetworkModule {
    fun networkModule(): Module = app.di2.networkModule()
}

fun networkModule(): Module = module {
    defineNetworkBindings(this)
}
private fun defineNetworkBindings(module: Module) {
    // The qualifier strings are matched literally by provideOkHttpClient and by the ralrolor
    // module, so renaming only one side fails at resolution time.
    module.single<Interceptor>(named("authInterceptor")) { provideAuthInterceptor(this, it) }
    module.single<Interceptor>(named("timezoneInterceptor")) { provideTimezoneInterceptor(this, it) }
    module.single<Interceptor>(named("brandingInterceptor")) { provideBrandingInterceptor(this, it) }
    module.single<Interceptor>(named("loggingInterceptor")) { provideLoggingInterceptor(this, it) }
    module.single<Interceptor>(named("languageInterceptor")) { provideLanguageInterceptor(this, it) }
    module.single<Authenticator>(named("tokenAuthenticator")) { provideTokenAuthenticator(this, it) }
    module.single<OkHttpClient>(named("okhttpClient")) { provideOkHttpClient(this, it) }
    module.single<ApolloClient> { provideFrontApi(this, it) }
    module.single<RetryInterceptor> { provideDefaultHelper(this, it) }
    module.single<ForceLogOutHelper> { provideForceLogOutHelper(this, it) }
}
private fun provideAuthInterceptor(
    scope: Scope,
    context: ParametersHolder,
): Interceptor = run {
    // Only the scope is captured here; addAuthHeader resolves InjectionTarget on every request
    // instead of at construction.
    Interceptor { addAuthHeader(scope, it) }
}
private fun provideTimezoneInterceptor(
    scope: Scope,
    context: ParametersHolder,
): Interceptor = run {
    Interceptor { addTimezoneHeader(it) }
}
private fun provideBrandingInterceptor(
    scope: Scope,
    context: ParametersHolder,
): Interceptor = run {
    Interceptor { addClientNameHeader(scope, it) }
}
private fun provideLoggingInterceptor(
    scope: Scope,
    context: ParametersHolder,
): Interceptor = run {
    // BASIC level logs only request and response lines, with no headers or bodies, so the
    // Authorization value is not passed to Logger.
    HttpLoggingInterceptor { logMessage(it) }.apply { level = HttpLoggingInterceptor.Level.BASIC }
}
private fun provideLanguageInterceptor(
    scope: Scope,
    context: ParametersHolder,
): Interceptor = run {
    Interceptor { addLanguageHeader(it) }
}
private fun provideTokenAuthenticator(
    scope: Scope,
    context: ParametersHolder,
): Authenticator = run {
    // Both dependencies are resolved once, when the authenticator singleton is first created, and
    // are then reused for every 401.
    val accountRepository = scope.get<InjectionTarget>()
    val forceLogOutHelper = scope.get<ForceLogOutHelper>()

    Authenticator { route, response ->
        refreshToken(accountRepository, forceLogOutHelper, route, response)
    }
}
private fun provideOkHttpClient(
    scope: Scope,
    context: ParametersHolder,
): OkHttpClient = run {
    val authInterceptor = scope.get<Interceptor>(named("authInterceptor"))
    val timezoneInterceptor = scope.get<Interceptor>(named("timezoneInterceptor"))
    val languageInterceptor = scope.get<Interceptor>(named("languageInterceptor"))
    val loggingInterceptor = scope.get<Interceptor>(named("loggingInterceptor"))
    val brandingInterceptor = scope.get<Interceptor>(named("brandingInterceptor"))
    val tokenAuthenticator = scope.get<Authenticator>(named("tokenAuthenticator"))

    // OkHttp runs application interceptors in the order they are added. Auth, timezone and
    // language headers are therefore present before logging runs, and x-client-name is appended
    // after it.
    OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(timezoneInterceptor)
        .addInterceptor(languageInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(brandingInterceptor)
        .authenticator(tokenAuthenticator)
        .build()
}
private fun provideFrontApi(
    scope: Scope,
    context: ParametersHolder,
): ApolloClient = run {
    // Because Apollo reuses this client, every GraphQL request gets the same headers and the same
    // 401 handling; Koin throws if no String named frontApiUrl is defined.
    val okHttpClient = scope.get<OkHttpClient>(named("okhttpClient"))
    val frontApiUrl = scope.get<String>(named("frontApiUrl"))

    ApolloClient.Builder()
        .okHttpClient(okHttpClient)
        .serverUrl(frontApiUrl)
        .build()
}
// The token authenticator asks for it; nothing else registered it.
private fun provideForceLogOutHelper(
    scope: Scope,
    context: ParametersHolder,
): ForceLogOutHelper = ForceLogOutHelper(
    scope.androidContext(),
    scope.get(),
    scope.get(),
    CoroutineScope(Dispatchers.IO + SupervisorJob()),
)
/**
 * Registered here but resolved by the ralrolor module's OkHttpClient.
 */
private fun provideDefaultHelper(
    scope: Scope,
    context: ParametersHolder,
): RetryInterceptor = RetryInterceptor()
private fun addClientNameHeader(scope: Scope, chain: Interceptor.Chain): Response = run {
    val context = scope.androidContext().applicationContext
    val request = with(chain.request().newBuilder()) {
        // The resource is read on each request; addHeader appends rather than replacing an
        // existing value.
        addHeader("x-client-name", context.getString(R.string.config_client_name))
    }.build()

    chain.proceed(request)
}
private fun logMessage(message: String) = run {
    Logger.log(message)
}
private fun addLanguageHeader(chain: Interceptor.Chain): Response = run {
    // For a default locale of en_US this produces "en-US".
    val acceptLanguageHeader = "${Locale.getDefault().language}-${Locale.getDefault().country}"
    val request = with(chain.request().newBuilder()) {
        addHeader("Accept-Language", acceptLanguageHeader)
    }.build()
    chain.proceed(request)
}
private fun addAuthHeader(scope: Scope, chain: Interceptor.Chain): Response = run {
    // As a single, the same InjectionTarget instance is returned on every call.
    val injectionTarget = scope.get<InjectionTarget>()
    // Blocks the OkHttp thread until the stored account is loaded
    val token = runBlocking(Dispatchers.IO) {
        // The safe-call chain yields null when loadAccount returns null or the stored account has
        // no token.
        injectionTarget.loadAccount()?.token?.accessToken
    }
    val request = with(chain.request().newBuilder()) {
        addHeader("Authorization", "Bearer $token")
    }.build()
    chain.proceed(request)
}
private fun addTimezoneHeader(chain: Interceptor.Chain): Response = run {
    val request = with(chain.request().newBuilder()) {
        // The system zone id, e.g. "Europe/Paris", is sent as-is.
        addHeader("X-Timezone-Name", ZoneId.systemDefault().id)
    }.build()
    chain.proceed(request)
}
// Retries the request with a refreshed token; logs the user out when refreshing fails.
private fun refreshToken(
    injectionTarget: InjectionTarget,
    forceLogOutHelper: ForceLogOutHelper,
    @Suppress("UNUSED_PARAMETER") route: Route?,
    response: Response,
): Request? = run {
    // The try is an expression, so the Request returned by authorize becomes the request OkHttp
    // retries.
    try {
        val tokenRefresher = injectionTarget.tokenRefresher()
        tokenRefresher.authorize(response)
    } catch (e: Exception) {
        Logger.logException(e, "Token refresh failed")
        forceLogOutHelper.forceLogOut()
        // Returning null tells OkHttp to stop retrying, so the caller receives the original 401
        // response.
        null
    }
}
