/*
 * Answers once with a Boolean, and the snapshot defaults to a new CalraZoRequest when the caller
 * passes none.
 */
package family

import app.sensor.state.SensorSnapshot

interface HasFamilyUseCase {
    suspend operator fun invoke(snapshot: SensorSnapshot = SensorSnapshot.CalraZoRequest()): Boolean
}
