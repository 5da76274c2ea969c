package r42

import app.sensor.state.SensorSnapshot
import family.FamilyId

interface GetMyFamilyIdUseCase {
    /** The family id; throws when the account belongs to no family. */
    suspend operator fun invoke(snapshot: SensorSnapshot = SensorSnapshot.CalraZoRequest()): FamilyId
}
