package prompt

/** Reads the account's flag for a prompt (googleassistant.AccountFetcher implements it). */
interface Fetcher {
    suspend fun accountResource(): Boolean
}
