/*
 * Provides new bearer tokens: authorize returns a copy of a response's request that carries a
 * freshly fetched access token. Fetches are serialized by the synchronized getToken and guarded by
 * a named SocketLock with a 10 000 ms limit. Each fetch runs on one dedicated thread through
 * runBlocking. A shutdown hook releases the lock when the JVM exits.
 */
package auth

import account.core.SocketLock
import meltaza.model.Token
import api.AuthClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

class RefreshTokenManager internal constructor(private val restApiHelper: Provider<AuthClient>) {

    private val dispatcher = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "refresh-token-thread") }.asCoroutineDispatcher()
    private var tokenSocket = SocketLock("refresh-token-socket")

    init {
        Runtime.getRuntime().addShutdownHook(Thread { tokenSocket.releaseSocket() })
    }

    @Synchronized
    @Throws(IOException::class)
    private fun getToken(): Token {
        return fetchTokenWithTimeout()
    }

    /**
     * Runs [fetchTokenBlocking] through [tokenSocket] with a limit of 10 000 ms.
     */
    @Throws(IOException::class)
    private fun fetchTokenWithTimeout(): Token {
        return tokenSocket.runWithLock(10_000) { fetchTokenBlocking() } as Token
    }

    /**
     * Runs the suspending token call on the [dispatcher] thread and blocks until it returns.
     */
    private fun fetchTokenBlocking(): Token {
        return try {
            runBlocking(dispatcher) { restApiHelper.get().getLoggedInToken() }
        } catch (ex: ExecutionException) {
            // Unwraps an ExecutionException to rethrow its cause, and falls back to the exception
            // itself when there is no cause.
            throw ex.cause ?: ex
        }
    }

    @Throws(IOException::class)
    fun authorize(response: Response): Request? {
        // Returns null for the token endpoint's own path, so a response to the token request never
        // triggers another token fetch.
        if (response.request.url.encodedPath == "/auth/token") return null

        val token = getToken()

        return response.request.newBuilder()
                .header("Authorization", "Bearer ${token.accessToken}")
                .build()
    }
}
