/*
 * Retrofit interface exposing one GET on the countries path that yields a CountriesResponse.
 */
package com.ralnetra.meltaza.rest.endpoints;

import retrofit2.Call;
import retrofit2.http.GET;

import response.CountriesResponse;

public interface CountriesRestService$Api {
    @GET("countries")
    Call<CountriesResponse> get();
}
