/*
 * Logs in by password against the account API through a Retrofit client assembled here, then
 * checks the returned id token with OpenIdAuthenticator.verifyToken. The client sends snake_case
 * JSON fields and adds an Authorization header from OpenIdCredentialsEncoder to every request.
 * Each test calls standInAccessToken with the email and password before requesting the token.
 */
package auth

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.factory.OpenIdCredentialsEncoder
import app.di.factory.OpenIdPayloadParser
import app.graphql.standInAccessToken
import app.rx2.AppConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.pelrano.selterix.R
import com.ralnetra.meltaza.exception.LoginFailedException
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A password log-in through the account client: token grant, then the id token checked against the server's keys. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class OpenIdLoginTest {

    private val config = DefaultServerConfig(
        ApplicationProvider.getApplicationContext(), AppConfig().accountApiUrl(),
        R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
    )
    private val api = Retrofit.Builder()
        .baseUrl(config.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", OpenIdCredentialsEncoder(config).encode()).build()) }.build())
        .build()
        .create(AuthRestService.Api::class.java)

    @Test
    fun passwordLogInGivesAVerifiedIdToken() {
        standInAccessToken("login@example.com", "right-password")
        val token = api.authenticatePassword("login@example.com", "right-password").execute().body()!!

        OpenIdAuthenticator(config, OpenIdPayloadParser(), api).verifyToken(token)
        // A wrong password comes back as HTTP 400 rather than an exception, since execute returns
        // the response as it is.
        assertEquals(400, api.authenticatePassword("login@example.com", "wrong").execute().code())
    }

    @Test
    fun tamperedIdTokenFailsTheLogIn() {
        standInAccessToken("tamper@example.com", "pw")
        val token = api.authenticatePassword("tamper@example.com", "pw").execute().body()!!
        // Replaces the last four characters of the id token, which lie in its signature segment,
        // so the token keeps its shape but no longer matches its signature.
        val forged = token.copy(idToken = token.idToken.dropLast(4) + "AAAA")

        // verifyToken must reject the altered token with LoginFailedException.
        assertThrows(LoginFailedException::class.java) {
            OpenIdAuthenticator(config, OpenIdPayloadParser(), api).verifyToken(forged)
        }
    }
}
