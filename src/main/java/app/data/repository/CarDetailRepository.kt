/*
 * Declares storage of car details: blocking single-row calls plus suspending bulk operations.
 */
package app.data.repository

import com.pelrano.selterix.data.model.db.CarDetail

interface CarDetailRepository {
    fun saveCarDetail(carDetail: CarDetail)
    fun getCarDetail(carId: String): CarDetail?
    suspend fun fetchCarDetail(carId: String)
    suspend fun loadAllDetails(): List<CarDetail>
}
