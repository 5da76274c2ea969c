/*
 * Passes the repository's suspending account fetch straight through, returning its result
 * unchanged.
 */
package account.dependant

import com.pelrano.selterix.data.model.response.Account
import app.account2.AccountRepository

class AccountFetcher(
    private val accountStore: AccountRepository,
) {
    suspend fun fetchAccount(): Account = accountStore.fetchAccount()
}
