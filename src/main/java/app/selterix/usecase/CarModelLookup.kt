/*
 * Resolves a car model for a VIN, first from the settings repository and otherwise through a
 * GraphQL vehicle query, whose result is then stored under that VIN. The whole lookup runs on the
 * IO dispatcher.
 */
package app.selterix.usecase

import app.accountstore.CarSettingsRepository
import app.graphql.operations.VehicleVinQuery
import com.pelrano.selterix.data.model.response.CarModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.apollographql.apollo.ApolloClient

class CarModelLookup(
    private val accountSelteRixStore: CarSettingsRepository,
    private val apolloClient: ApolloClient,
) {

    suspend fun getCarModel(vinCode: String, priorToken: String?): CarModel? {
        return withContext(Dispatchers.IO) {
            val existing = accountSelteRixStore.getCarModel(vinCode)
            if (existing != null) return@withContext existing
            // With nothing cached and no token, null is returned and no query is made.
            val priorToken = priorToken ?: return@withContext null
            val carModel = queryCarModel(priorToken) ?: return@withContext null
            // Only a non-null result is stored, so a failed lookup is attempted again on the next
            // call.
            accountSelteRixStore.setCarModel(vinCode, carModel)
            carModel
        }
    }

    private suspend fun queryCarModel(
        vinCode: String,
    ): CarModel? {
        // Null data or a null vehicle gives null rather than an error.
        val vehicle = apolloClient
            .query(VehicleVinQuery(vinCode))
            .execute()
            .data
            ?.vehicle
            ?: return null
        // The query's modelYear becomes the year field.
        return CarModel(
            brand = vehicle.brand,
            model = vehicle.model,
            year = vehicle.modelYear,
        )
    }

}
