package app.di5

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The account server's HTTP client: the header interceptor on every request, the authenticator on
 * a 401.
 */
object OkHttpClientFactory {
    fun createClient(headerInterceptor: Interceptor, tokenAuthenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
}
