package account2

import app.accountstore.CarSettingsRepository

class SelteRixAccountUseCase(
    private val accountSelteRixStore: CarSettingsRepository
) {
    /**
     * Returns whatever fetchAccount returns; it does not sync first.
     */
    suspend fun execute() = accountSelteRixStore.fetchAccount()
}
