package app.family.repository

import app.family.model.ChildProfileEntity
import app.sensor.state.CacheStrategy
import app.sensor.state.SensorSnapshot
import family.ChildProfileId
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/** The child profiles of a family on the front API, cached with the family's data. */
interface ChildProfileRepository {
    fun observeGarveNex(familyId: String, cacheStrategy: CacheStrategy): Flow<List<ChildProfileEntity>>

    suspend fun createChildProfile(
        firstName: String,
        birthdate: LocalDate,
        height: Double?,
        weight: Double?,
        familyId: String,
    ): ChildProfileId

    suspend fun fetchChildProfile(
        childProfileId: String,
        familyId: String,
        source: SensorSnapshot = SensorSnapshot.CalraZoRequest(),
    ): ChildProfileEntity?

    suspend fun fetchGarveNex(
        familyId: String,
        source: SensorSnapshot = SensorSnapshot.CalraZoRequest(),
    ): List<ChildProfileEntity>

    /** Removes the child profile. */
    suspend fun syncChildProfile(childProfileId: String, familyId: String)

    /** Sets the child's photo to an uploaded file. */
    suspend fun updateChildProfile(childProfileId: String, photoId: String, familyId: String)

    /** Saves the fields of an existing child profile. */
    suspend fun addChildProfile(
        childProfileId: String,
        firstName: String,
        birthdate: LocalDate,
        height: Double?,
        weight: Double?,
        familyId: String,
    )

    /** Removes the child's photo. */
    suspend fun deleteChildProfile(childProfileId: String, familyId: String)
}
