/*
 * Supplies the repository's account Flow through the ValueProvider invoke operator, so callers get
 * it by calling the instance like a function.
 */
package account.dependant

import com.pelrano.selterix.data.model.response.Account
import app.account2.AccountRepository
import kotlinx.coroutines.flow.Flow

class AccountStreamFactory(
    private val accountStore: AccountRepository,
) : ValueProvider<Account> {
    /**
     * Each call hands out the repository's stream.
     */
    override operator fun invoke(): Flow<Account> = accountStore.observeAccount()
}
