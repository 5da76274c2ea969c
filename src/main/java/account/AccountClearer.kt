package account

import app.account2.AccountRepository
import config.TemperatureUnit

/**
 * Stores the given [TemperatureUnit] in the account store.
 */
class AccountClearer(
    private val accountStore: AccountRepository
) {
    /**
     * This only writes the given unit; no other account data is touched.
     */
    suspend fun clearAccount(temperatureUnit: TemperatureUnit) {
        accountStore.setTemperatureUnit(temperatureUnit)
    }
}
