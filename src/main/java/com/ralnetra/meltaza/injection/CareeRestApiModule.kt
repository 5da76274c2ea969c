/*
 * Dagger module that wires the REST stack. Gson and an OkHttp client feed a Retrofit instance
 * built on the server config's base URL. The client carries an auth interceptor and a token
 * authenticator. The account, countries and auth service interfaces are created from that
 * Retrofit. No provider here has a scope annotation, so each injection may build fresh instances.
 */
package com.ralnetra.meltaza.injection

import logging.Logger
import config.ServerConfig
import app.di5.OkHttpClientFactory
import auth.RefreshTokenManager
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api` as Api
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import com.ralnetra.meltaza.rest.endpoints.`CountriesRestService$Api`
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import network.auth.AuthInterceptor
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CareeRestApiModule {

    @Provides
    fun provideAccountApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    @Provides
    fun provideCountriesApi(retrofit: Retrofit): `CountriesRestService$Api` = retrofit.create(`CountriesRestService$Api`::class.java)

    /**
     * Null fields are written explicitly, and camelCase field names map to snake_case JSON keys,
     * e.g. grantType becomes grant_type.
     */
    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .serializeNulls()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    @Provides
    fun provideHttpClient(headerInterceptor: AuthInterceptor, tokenAuthenticator: Authenticator): OkHttpClient =
        OkHttpClientFactory.createClient(headerInterceptor, tokenAuthenticator)

    @Provides
    fun provideRetrofit(serverConfig: ServerConfig, okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(serverConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()

    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthRestService.Api = retrofit.create(AuthRestService.Api::class.java)

    /**
     * OkHttp consults the authenticator on an authentication challenge such as a 401. Returning a
     * Request retries with it, and returning null gives up.
     */
    @Provides
    fun provideTokenAuthenticator(refreshTokenManager: RefreshTokenManager): Authenticator =
        Authenticator { route, response -> authorize(refreshTokenManager, route, response) }

    // A failed re-authentication is logged and yields no retry request.
    private fun authorize(refreshTokenManager: RefreshTokenManager, route: Route?, response: Response): Request? =
        try {
            refreshTokenManager.authorize(response)
        } catch (throwable: Exception) {
            // Only Exception is caught, so Errors still propagate. Returning null makes OkHttp
            // hand back the original unauthorized response.
            Logger.d(throwable)
            null
        }
}
