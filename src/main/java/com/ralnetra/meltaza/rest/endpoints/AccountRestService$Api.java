/*
 * Retrofit interface that maps account operations to HTTP endpoints. The paths are relative, so
 * they resolve against the Retrofit base URL. Each method returns a Call that sends nothing until
 * it is executed or enqueued. Request objects are serialized from @Body parameters, and endpoints
 * whose reply content is not read are typed as kotlin Unit.
 */
package com.ralnetra.meltaza.rest.endpoints;

import request.ChangeEmailUserData;
import request.ChangePasswordUserData;
import request.ChangeUserInfoUserData;
import request.EmailExistsUserData;
import request.ForgotPasswordUserData;

import kotlin.Unit;

import app.registration.EmailRegistration;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import response.EmailExistsResponse;

public interface AccountRestService$Api {
    @POST("account/change-email/request-token")
    Call<Unit> changeEmail(@Body ChangeEmailUserData request);

    @POST("account/change-password")
    Call<Unit> changePassword(@Body ChangePasswordUserData request);

    @PUT("account/user-info")
    Call<Unit> changeUserInfo(@Body ChangeUserInfoUserData request);

    /**
     * This is the only endpoint here that sends no request body.
     */
    @DELETE("account")
    Call<Unit> deleteAccount();

    /**
     * Of the methods in this interface, only this one returns a typed response body.
     */
    @POST("account/exists")
    Call<EmailExistsResponse> emailExists(@Body EmailExistsUserData request);

    @POST("account/registration")
    Call<Unit> emailRegistration(@Body EmailRegistration request);

    @POST("account/lost-password/request-token")
    Call<Unit> requestPasswordResetLink(@Body ForgotPasswordUserData request);
}
