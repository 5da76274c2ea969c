package app.selterix.usecase

import app.accountstore.CarSettingsRepository
import com.pelrano.selterix.data.model.response.CarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Use Case used for updating a physical car's [CarModel].  */
class UpdateCarModelUseCase(
    private val accountSelteRixStore: CarSettingsRepository

) {

    suspend fun updateCarModel(carId: String, carModel: CarModel) {
        // The store write runs on the IO dispatcher, so callers can suspend here from the main
        // thread.
        withContext(Dispatchers.IO) {
            accountSelteRixStore.setCarModel(
                carId,
                carModel
            )
        }
    }
}
