package family.devices

import app.sensor.state.SensorSnapshot
import family.FamilyId
import repository.FamilyRepository

internal class FamilyIdProvider constructor(private val myFamilyRepository: FamilyRepository) {

    suspend fun getFamilyId(sensorSnapshot: SensorSnapshot): FamilyId {
        // A missing family id throws IllegalStateException, so callers never receive null.
        val familyId =
            myFamilyRepository.loadFamilyId(sensorSnapshot)
                ?: error("Family id is null")

        return familyId
    }
}
