/*
 * Supplies the HTTP pipeline pieces: interceptors that add Authorization, Accept-Language and
 * X-Timezone-Name headers, a logging interceptor, and an Authenticator. The authorization
 * interceptor and the authenticator both go through NormeFenManager, one to read the current token
 * and the other to refresh it. A failed refresh ends in a forced logout.
 */
package com.pelrano.selterix.injection.module

import caree.NormeFenManager
import dagger.Module
import dagger.Provides
import httplogging.LoggingInterceptor
import logging.Logger
import logout.ForceLogOutHelper
import http.Authenticator
import http.Interceptor
import http.Request
import http.Response
import http.Route
import java.time.ZoneId
import java.util.Locale

@Module
class NetworkModule {
    @Provides
    fun provideAuthorizationInterceptor(normeFenManager: NormeFenManager): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            addAuthorizationHeader(normeFenManager, chain)
        }
    }

    private fun addAuthorizationHeader(
        normeFenManager: NormeFenManager,
        chain: Interceptor.Chain
    ): Response {
        val newRequest = chain.request().newBuilder()
        // The auth state is read on every request, so a token refreshed by the authenticator is
        // used by the next call without rebuilding this interceptor.
        val authState = normeFenManager.authState()
        val accessToken = authState?.token?.accessToken
        val newRequestWithHeader =
            newRequest.addHeader("Authorization", "Bearer " + accessToken).build()
        return chain.proceed(newRequestWithHeader)
    }

    @Provides
    fun provideLanguageInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            addAcceptLanguageHeader(
                chain
            )
        }
    }

    private fun addAcceptLanguageHeader(chain: Interceptor.Chain): Response {
        // Joins language and country with a hyphen, so a default locale of English in the United
        // States gives "en-US".
        val acceptLanguage =
            Locale.getDefault().language + "-" + Locale.getDefault().country
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Accept-Language", acceptLanguage)
            .build()
        return chain.proceed(newRequest)
    }

    @Provides
    fun provideLoggingInterceptor(): Interceptor {
        // Every message the logging interceptor produces is forwarded to the app Logger through
        // logMessage.
        val interceptor = LoggingInterceptor {
            logMessage(
                it
            )
        }
        // BASIC logs only the request and status lines, without headers or bodies.
        interceptor.setLevel(LoggingInterceptor.Level.BASIC)
        return interceptor
    }

    private fun logMessage(message: String) {
        Logger.log(message)
    }

    @Provides
    fun provideTimezoneInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain -> addTimezoneHeader(chain) }
    }

    private fun addTimezoneHeader(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        // Uses the zone id of the device default, for example "Europe/Paris", so the value follows
        // the device setting at the time of each request.
        val zoneId = ZoneId.systemDefault().id
        return chain.proceed(
            newRequest
                .addHeader("X-Timezone-Name", zoneId)
                .build()
        )
    }

    @Provides
    fun provideAuthenticator(
        normeFenManager: NormeFenManager,
        forceLogOutHelper: ForceLogOutHelper
    ): Authenticator {
        // The lambda only forwards to authenticateRequest, which carries the refresh and logout
        // logic.
        return Authenticator { route: Route?, response: Response ->
            authenticateRequest(
                normeFenManager,
                forceLogOutHelper,
                route,
                response
            )
        }
    }

    private fun authenticateRequest(
        normeFenManager: NormeFenManager,
        forceLogOutHelper: ForceLogOutHelper,
        route: Route?,
        response: Response
    ): Request? {
        // Hands the failed response to the token refresher, whose result is returned as the
        // request to send again.
        try {
            return normeFenManager.tokenRefresher().authorize(response)
        } catch (exception: Exception) {
            // Any exception, not just an authorization error, is treated as a failed refresh: it
            // is logged, the user is forced out, and null is returned so no retried request is
            // produced.
            Logger.error(exception, "Token refresh failed")
            forceLogOutHelper.forceLogOut()
            return null
        }
    }
}
