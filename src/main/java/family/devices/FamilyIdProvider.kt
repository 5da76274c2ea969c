/*
 * Resolves the family id for a snapshot through FamilyApi.
 */
package family.devices

import app.sensor.state.SensorSnapshot
import family.FamilyId
import app.family.api.FamilyApi

internal class FamilyIdProvider constructor(private val myFamilyRepository: FamilyApi) {

    suspend fun getFamilyId(sensorSnapshot: SensorSnapshot): FamilyId {
        // A null id throws IllegalStateException, so callers never receive null.
        val familyId =
            myFamilyRepository.fetchFamilyId(sensorSnapshot)
                ?: error("Family id is null")

        return familyId
    }
}
