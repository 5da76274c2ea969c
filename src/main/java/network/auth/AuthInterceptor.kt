/*
 * Adds timezone, language and client-name headers to every outgoing request, and for selected
 * paths an Authorization header. Paths are matched exactly against the encoded URL path. Pre-login
 * endpoints get encoded client credentials, account endpoints get a bearer token from the stored
 * account, and any other path gets only the common headers.
 */
package network.auth

import config.ServerConfig
import account.core.LocaleInfo
import app.di.factory.OpenIdCredentialsEncoder
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import login.account.AccountRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class AuthInterceptor(
    private val openIdCredentialsEncoder: OpenIdCredentialsEncoder,
    private val accountStore: AccountRepository,
    private val serverConfig: ServerConfig,
    private val timezoneProvider: LocaleInfo,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        // Each header call replaces any header of the same name already on the request. The path
        // match is exact, so a trailing slash falls through to the plain builder.
        val requestBuilder = originalRequest.newBuilder()
            .header("x-timezone-name", timezoneProvider.timeZoneId)
            .header("Accept-Language", Locale.getDefault().language)
            .header("x-client-name", serverConfig.getClientName())
            .method(originalRequest.method, originalRequest.body)

        // Endpoints used before login carry the client credentials, the others the user's access token.
        val updatedBuilder = when (originalRequest.url.encodedPath) {
            "/account/exists" -> requestBuilder.addEncodedCredentials()
            "/account/registration" -> requestBuilder.addEncodedCredentials()
            "/account/lost-password/request-token" -> requestBuilder.addEncodedCredentials()
            "/auth/token" -> requestBuilder.addEncodedCredentials()

            "/account/user-info" -> requestBuilder.addAccessToken()
            "/account/change-password" -> requestBuilder.addAccessToken()
            "/account/change-email/request-token" -> requestBuilder.addAccessToken()

            else -> requestBuilder
        }

        // The request goes down the chain with the added headers, and the response comes back
        // unchanged.
        return chain.proceed(updatedBuilder.build())
    }

    /**
     * With no stored account, UserNotLoggedInException escapes from intercept and the request is
     * never sent.
     */
    private fun Request.Builder.addAccessToken(): Request.Builder {
        // Intercept is synchronous, so runBlocking holds the calling OkHttp thread until the
        // account read on the IO dispatcher finishes.
        val account = runBlocking(Dispatchers.IO) {
            accountStore.getAccount2()
        } ?: throw UserNotLoggedInException()
        return this.header("Authorization", "Bearer ${account.token.accessToken}")
    }

    private fun Request.Builder.addEncodedCredentials(): Request.Builder {
        // The header value is exactly what the encoder returns, and no scheme prefix is added
        // here.
        return this.header("Authorization", openIdCredentialsEncoder.encode())
    }
}
