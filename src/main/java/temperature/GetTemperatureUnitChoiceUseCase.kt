package temperature

import app.account2.AccountRepository
import config.TemperatureUnit
import kotlinx.coroutines.flow.Flow

/** The unit the user chose for temperatures, or the region's default while none is stored. */
class GetTemperatureUnitChoiceUseCase(private val accountRepository: AccountRepository) {
    fun get(): Flow<TemperatureUnit> = accountRepository.observeTemperatureUnit()
}
