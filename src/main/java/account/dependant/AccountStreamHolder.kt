/*
 * Defines an interface for getting the account Flow and an implementation that returns the
 * repository's observeAccount stream, letting callers depend on the interface.
 */
package account.dependant

import com.pelrano.selterix.data.model.response.Account
import app.account2.AccountRepository
import kotlinx.coroutines.flow.Flow

interface AccountStreamHolder {
    fun getAccountStream(): Flow<Account>
}

class AccountStreamHolderImpl(
    private val accountStore: AccountRepository,
) : AccountStreamHolder {
    /**
     * Same stream as the repository's observeAccount.
     */
    override fun getAccountStream(): Flow<Account> = accountStore.observeAccount()
}
