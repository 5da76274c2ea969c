/*
 * Supplies the network-layer dependency bindings. ApiExecutor resolves to the injected
 * ApiRequestExecutor, and a scheduler pair is built from a_2. An OkHttpClient is assembled from
 * four interceptors and an authenticator, then passed with a url string into a b_2 builder chain.
 */
package com.pelrano.selterix.ss3.api

import R2.b_2
import dagger.Module
import dagger.Provides
import executor.ApiExecutor
import executor.ApiRequestExecutor
import executor.ApiSchedulers
import fd.a_2
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
open class ApiExecutorModule {
    @Provides
    open fun bindApiExecutor(
        apiRequestExecutor: ApiRequestExecutor
    ): ApiExecutor = apiRequestExecutor

    @Provides
    open fun provideSchedulers(): ApiSchedulers {
        // io and computation schedulers
        return ApiSchedulers(
            a_2.c(),
            a_2.a()
        )
    }

    @Provides
    open fun provideRetrofit(okHttpClient: OkHttpClient, url: String): b_2 {
        // Builds a new b_2 from the client and the url on each call to this provider.
        return b_2.a()
            .d(okHttpClient)
            .e(url)
            .a()
    }

    @Provides
    open fun provideOkHttpClient(
        loggingInterceptor: Interceptor,
        authInterceptor: Interceptor,
        timezoneInterceptor: Interceptor,
        languageInterceptor: Interceptor,
        tokenAuthenticator: Authenticator
    ): OkHttpClient =
        OkHttpClient.Builder()
            .a(authInterceptor)
            .a(timezoneInterceptor)
            .a(languageInterceptor)
            .a(loggingInterceptor)
            .b(tokenAuthenticator)
            .e(20L, TimeUnit.SECONDS)
            .M(20L, TimeUnit.SECONDS)
            .T(20L, TimeUnit.SECONDS)
            .f(20L, TimeUnit.SECONDS)
            .build()
}
