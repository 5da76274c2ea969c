package disclaimer

import app.accountstore.CarSettingsRepository

/** Stores for the account that the user has confirmed the seat-sensor disclaimer. */
class SetSensorSafeDisclaimerConfirmedUseCase(private val accountStore: CarSettingsRepository) {
    suspend fun execute() = accountStore.setDisclaimerConfirmed()
}
