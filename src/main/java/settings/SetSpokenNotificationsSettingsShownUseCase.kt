package settings

import app.accountstore.CarSettingsRepository

/** Stores for the account that the spoken-notification settings have been shown. */
class SetSpokenNotificationsSettingsShownUseCase(private val accountStore: CarSettingsRepository) {
    suspend fun execute() = accountStore.setWasSpokenNotificationsShown()
}
