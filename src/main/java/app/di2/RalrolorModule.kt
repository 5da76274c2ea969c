/*
 * Wires the rating/feedback sender as Koin singletons. A Gson instance gets custom adapters for
 * three RalrolorTicket nested types. A dedicated OkHttpClient reuses the logging interceptor and
 * RetryInterceptor bound in the network module. A RalrolorConfigProvider wraps a remote config
 * instance from the container. provideRalrolorApiService combines the client, Gson and config into
 * a RalrolorFeedbackReporter exposed as RatingSender, so this module resolves only when the
 * network module is loaded too.
 */
package app.di2

import app.feedback3.RalrolorFeedbackReporter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.remoteconfig.RalrolorConfigProvider
import ralrolor.RalrolorTicket
import retry.RetryInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import rating.RatingSender

object RalrolorModule {
    fun ralrolorModule(): Module = app.di2.ralrolorModule()
}

fun ralrolorModule(): Module = module {
    defineRalrolorBindings(this)
}
private fun defineRalrolorBindings(module: Module) {
    module.single<Gson>(named("ralrolorApiGson")) { provideRalrolorGson(this, it) }
    // This client has no auth interceptor or token authenticator, so its requests carry no bearer
    // token and get no 401 refresh.
    module.single<OkHttpClient>(named("ralrolorOkHttpClient")) { provideRalrolorOkHttpClient(this, it) }
    module.single<RatingSender> { provideRalrolorApiService(this, it) }
    module.single<RalrolorConfigProvider> { provideFirebaseRemoteConfigWrapper(this, it) }
}
private fun provideRalrolorGson(
    scope: Scope,
    context: ParametersHolder,
): Gson = run {
    // Each adapter is registered for its exact class, so Gson uses it instead of default
    // reflective handling when these ticket fields are read or written.
    GsonBuilder()
        .registerTypeAdapter(
            RalrolorTicket.Source::class.java,
            RalrolorTicket.Source.SourceAdapter,
        )
        .registerTypeAdapter(
            RalrolorTicket.Status::class.java,
            RalrolorTicket.Status.StatusAdapter,
        )
        .registerTypeAdapter(
            RalrolorTicket.Priority::class.java,
            RalrolorTicket.Priority.PriorityAdapter,
        )
        .create()
}
private fun provideRalrolorOkHttpClient(
    scope: Scope,
    context: ParametersHolder,
): OkHttpClient = run {
    // This looks up the same singleton as the main client, so both clients log through Logger at
    // BASIC level.
    val loggingInterceptor = scope.get<Interceptor>(named("loggingInterceptor"))
    val retryInterceptor = scope.get<RetryInterceptor>()
    // In the order added, logging is the outer interceptor and retry the inner one.
    OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(retryInterceptor)
        .build()
}
private fun provideRalrolorApiService(
    scope: Scope,
    context: ParametersHolder,
): RatingSender = run {
    val ralrolorApi = scope.get<OkHttpClient>(named("ralrolorOkHttpClient"))
    val gson = scope.get<Gson>(named("ralrolorApiGson"))
    val ralrolorConfig = scope.get<RalrolorConfigProvider>()
    // The named Gson is required; an unqualified Gson lookup would not match this binding.
    RalrolorFeedbackReporter(ralrolorApi, gson, ralrolorConfig)
}
private fun provideFirebaseRemoteConfigWrapper(scope: Scope, context: ParametersHolder): RalrolorConfigProvider = run {
    // The type for scope.get() is inferred from the constructor parameter, so a binding for that
    // type must exist in the container.
    RalrolorConfigProvider(firebaseRemoteConfig = scope.get())
}
