package account

import account.store.TutorialStateStore
import app.account2.AccountRepository
import app.accountstore.CarSettingsRepository
import app.database.DatabaseHolder
import app.sensor.state.SensorSource
import backup.DatabaseBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.store.SensorSettingsRepository
import status.ForegroundServiceStatusProvider
import tracking2.AnalyticsTracker

class UserLocalDataRemover(
    private val selteRixDatabase: DatabaseHolder,
    private val selteRixManagerForegroundServiceRunningProvider: ForegroundServiceStatusProvider,
    private val tracker: AnalyticsTracker,
    private val cacheManager: SensorSource,
    private val accountSoothingDevicesStore: TutorialStateStore,
    private val accountSelteRixStore: CarSettingsRepository,
    private val accountSelteRixServiceStore: SensorSettingsRepository,
    private val accountStore: AccountRepository,
    private val ss3Database: DatabaseBackup
) {

    suspend fun removeUserLocalData() {
        withContext(Dispatchers.IO) {
            // Throws before anything is cleared, so a running service never sees a partial wipe.
            require(!selteRixManagerForegroundServiceRunningProvider.isRunning) {
                "Calling UserLocalDataRemover is forbidden while SelteRixService is running."
            }

            // The steps run in this order. If one throws, the later stores and databases keep
            // their data.
            accountSoothingDevicesStore.clearTutorialState()
            accountSelteRixStore.clearSettings()
            accountSelteRixServiceStore.clearSettings()
            accountStore.clearAccount()
            // Clearing all tables blocks, which is why the whole sequence runs on the IO
            // dispatcher.
            selteRixDatabase.database.clearAllTables()
            ss3Database.database.clearAllTables()
            tracker.reset()
            // This runs last, after every store and database above is empty.
            cacheManager.fetch()
        }
    }
}
