/*
 * Retrofit declarations for the auth endpoints. The password and refresh-token grants both post
 * form fields to /auth/token and differ in their fields and grant_type. /auth/me and /auth/certs
 * are plain GETs.
 */
package com.ralnetra.meltaza.rest.endpoints

import meltaza.model.Account2
import meltaza.model.Token
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Interface for communicating with the auth REST APIs
 */
interface AuthRestService {

    interface Api {
        @FormUrlEncoded
        @POST("/auth/token")
        fun authenticatePassword(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("grant_type") grantType: String = "password"
        ): Call<Token>

        @FormUrlEncoded
        @POST("/auth/token")
        fun refreshToken(
            @Field("refresh_token") refreshToken: String,
            @Field("grant_type") grantType: String = "refresh_token"
        ): Call<Token>

        /**
         * The caller supplies the whole Authorization header value, and nothing here adds a
         * prefix.
         */
        @GET("/auth/me")
        fun me(@Header("Authorization") authHeader: String): Call<Account2>

        @GET("/auth/certs")
        fun getCerts(): Call<JsonObject>
    }
}
