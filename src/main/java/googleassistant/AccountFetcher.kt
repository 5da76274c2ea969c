/*
 * Satisfies Fetcher by returning the user flag read from the account repository.
 */
package googleassistant

import app.account2.AccountRepository
import prompt.Fetcher

class AccountFetcher(private val accountStore: AccountRepository) : Fetcher {
    override suspend fun accountResource() = accountStore.readUserFlag()
}
