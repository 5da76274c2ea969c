package app.sensor

import app.accountstore.CarSettingsRepository

class AccountSensorRepository(
    private val accountSensorStore: CarSettingsRepository,
) : AccountSensorSource {
    /**
     * Returns the store's spoken-notifications-shown value as the result, typed as Any.
     */
    override suspend fun loadAccountSensors(): Any {
        return accountSensorStore.isWasSpokenNotificationsShown()
    }
}
