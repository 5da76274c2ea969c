package account

import app.account2.AccountRepository
import kotlinx.coroutines.flow.Flow

/**
 * Provides the [Flow] observed from the account store.
 */
class AccountStateProvider(
    private val accountStore: AccountRepository
) {
    /**
     * This emits only the repository's temperature-unit flow, nothing else from the account.
     */
    fun getAccountState(): Flow<*> = accountStore.observeTemperatureUnit()
}
