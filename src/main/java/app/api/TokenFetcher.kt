package app.api

/** Removes a child profile from the caller's family. */
interface TokenFetcher {
    suspend fun fetchToken(token: String)
}
