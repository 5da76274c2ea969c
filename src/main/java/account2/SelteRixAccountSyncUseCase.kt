/*
 * Use case that asks CarSettingsRepository to sync the account, suspending until syncAccount
 * returns.
 */
package account2

import app.accountstore.CarSettingsRepository

class SelteRixAccountSyncUseCase(
    private val accountSelteRixStore: CarSettingsRepository
) {
    suspend fun execute() {
        accountSelteRixStore.syncAccount()
    }
}
