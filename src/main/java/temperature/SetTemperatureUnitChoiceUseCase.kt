package temperature

import app.account2.AccountRepository
import config.TemperatureUnit

/** Stores the unit the user chose for temperatures. */
class SetTemperatureUnitChoiceUseCase(private val accountRepository: AccountRepository) {
    suspend fun set(unit: TemperatureUnit) {
        accountRepository.setTemperatureUnit(unit)
    }
}
