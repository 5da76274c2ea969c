package auth

import account.core.SocketLock
import meltaza.model.Token
import api.AuthClient
import hh.G_2
import hh.I_2
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

class RefreshTokenManager(private val restApiHelper: Provider<AuthClient>) {

    /**
     * Every token call runs on this one named thread.
     */
    private val dispatcher = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "refresh-token-thread") }.asCoroutineDispatcher()
    private var tokenSocket = SocketLock("refresh-token-socket")

    init {
        // Releases the socket lock when the JVM exits, so it is not left held.
        Runtime.getRuntime().addShutdownHook(Thread { tokenSocket.release() })
    }

    /**
     * Concurrent callers on one manager wait in turn, so only one token fetch runs at a time.
     */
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
        return tokenSocket.runWithLock(10_000) { fetchTokenBlocking() }
    }

    /**
     * Runs the suspending token call on the [dispatcher] thread and blocks until it returns.
     */
    private fun fetchTokenBlocking(): Token {
        return try {
            runBlocking(dispatcher) { restApiHelper.get().loggedInToken() }
        } catch (ex: ExecutionException) {
            // Callers see the underlying failure. An ExecutionException with no cause is rethrown
            // as is.
            throw ex.cause ?: ex
        }
    }

    @Throws(IOException::class)
    fun authorize(response: I_2): G_2? {
        // Requests to the token path get null rather than a request carrying a bearer token.
        if (response.Z().m().c() == "/auth/token") return null

        val token = getToken()

        return response.Z().j()
                .l("Authorization", "Bearer ${token.accessToken}")
                .a()
    }
}
