package account2

import app.accountstore.CarSettingsRepository

class SelteRixAccountUseCase(
    private val accountSelteRixStore: CarSettingsRepository
) {
    /**
     * Returns whatever isTutorialCompleted returns; it does not sync first.
     */
    suspend fun execute() = accountSelteRixStore.isTutorialCompleted()
}
