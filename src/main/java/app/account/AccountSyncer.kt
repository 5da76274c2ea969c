/*
 * Forwards sync to the repository: a forced sync first calls setCarSeatDailyCheck, and every sync
 * then calls setCarSeatDailyCheckTime.
 */
package app.account

import app.accountstore.CarSettingsRepository

class AccountSyncer(private val accountSelteRixStore: CarSettingsRepository) {
    suspend fun sync(forceSync: Boolean) {
        if (forceSync) {
            accountSelteRixStore.setCarSeatDailyCheck()
        }
        accountSelteRixStore.setCarSeatDailyCheckTime()
    }
}
