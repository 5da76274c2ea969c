package disclaimer

import app.accountstore.CarSettingsRepository

/** Whether the user has confirmed the seat-sensor disclaimer, as stored for the account. */
class GetSensorSafeDisclaimerStatusUseCase(private val accountStore: CarSettingsRepository) {
    suspend fun execute(): Boolean = accountStore.isDisclaimerConfirmed()
}
