package account.dependant

import meltaza.model.Account2
import app.account2.AccountRepository

class AccountFetcher(
    private val accountStore: AccountRepository,
) {
    /**
     * Suspends until the repository fetch finishes; null passes through unchanged.
     */
    suspend fun fetchAccount(): Account2? = accountStore.fetchAccount()
}
