/*
 * A suspending lookup of a Family; by default it passes a fresh CalraZoRequest snapshot.
 */
package membership

import app.sensor.state.SensorSnapshot
import family.model.Family

interface GetMyFamilyUseCase {
    suspend operator fun invoke(snapshot: SensorSnapshot = SensorSnapshot.CalraZoRequest()): Family
}
