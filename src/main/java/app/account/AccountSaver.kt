/*
 * Forwards save() to the repository's saveCarSeatAdjustNow, suspending until that call returns.
 */
package app.account

import app.accountstore.CarSettingsRepository

class AccountSaver(private val accountSelteRixStore: CarSettingsRepository) {

    suspend fun save() {
        accountSelteRixStore.saveCarSeatAdjustNow()
    }

}
