package app.data.remote

import family.CarDescription

/**
 * Gives a chest clip 3 of the family a new name and the car it is in.
 */
interface RemoteRequestM {
    suspend fun executeWithOptions(productId: String, displayedName: String, carDescription: CarDescription)
}
