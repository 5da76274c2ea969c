package com.ralnetra.meltaza.rest.endpoints

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.rx2.AppConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import meltaza.model.Country
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** The account client's countries call against the account-server stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CountriesRestServiceTest {

    @Test
    fun countriesAreNamedInTheRequestedLanguage() {
        StandInServers.start()
        // LOWER_CASE_WITH_UNDERSCORES maps the model's camelCase field names to
        // underscore-separated JSON names when Gson reads the body.
        val api = Retrofit.Builder()
            .baseUrl(AppConfig().accountApiUrl())
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()),
            )
            .client(
                OkHttpClient.Builder()
                    .addInterceptor { it.proceed(it.request().newBuilder().header("Accept-Language", "de").build()) }
                    .build(),
            )
            .build()
            .create(`CountriesRestService$Api`::class.java)

        // execute is synchronous. body() is null for a non-success response, so !! fails the test
        // there.
        val countries = api.get().execute().body()!!.countries

        // in compares with Country.equals, so code and name must both match.
        assertTrue(Country("DE", "Deutschland") in countries)
        assertTrue(Country("FR", "Frankreich") in countries)
    }
}
