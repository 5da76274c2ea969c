package account.dependant

import meltaza.model.Account2
import app.account2.AccountRepository
import kotlinx.coroutines.flow.Flow

class AccountStreamHolderImpl(
    private val accountStore: AccountRepository,
) {
    /**
     * Same stream as the repository's observeAccount; emitted values may be null.
     */
    fun getAccountStream(): Flow<Account2?> = accountStore.observeAccount()
}
