package account.dependant

import meltaza.model.Account2
import app.account2.AccountRepository
import kotlinx.coroutines.flow.Flow

class AccountStreamFactory(
    private val accountStore: AccountRepository,
) : ValueProvider<Flow<Account2?>> {
    /**
     * Each call hands out the repository's stream, which may emit null.
     */
    override operator fun invoke(): Flow<Account2?> = accountStore.observeAccount()
}
